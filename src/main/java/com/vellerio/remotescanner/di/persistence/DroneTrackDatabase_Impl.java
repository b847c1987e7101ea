/*
 * Builds and opens the SQLite database behind DroneTrackDatabase at schema version 1. It creates
 * the DroneTrack table with a unique index on scannerDate, checks an existing file's schema
 * against the expected table description, and passes create, open and destructive-migration events
 * to any registered callbacks. RoomOpenHelper calls these hooks when the file is opened, and
 * onOpen sets up the invalidation tracker that the DAO's flow query relies on. The DAO is created
 * lazily and then shared, so callers use one DroneTrackDao_Impl per database instance.
 */
package com.vellerio.remotescanner.di.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DroneTrackDatabase_Impl extends DroneTrackDatabase {
  // volatile so that the double-checked lock in droneTrackDao hands other threads a fully built
  // DAO.
  private volatile DroneTrackDao _droneTrackDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version; RoomOpenHelper compares it with the
    // file's version to choose between creating, migrating or just opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT makes SQLite assign ids above any id used before, so ids of deleted tracks
        // are not handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DroneTrack` (`trackId` INTEGER PRIMARY KEY AUTOINCREMENT, `scannerDate` TEXT, `createTimeStamp` INTEGER, `createDate` TEXT, `updateTimeStamp` INTEGER, `updateDate` TEXT, `scannerCount` INTEGER)");
        // The unique index allows at most one row per non-null scannerDate. The single-row lookups
        // rely on this, and the REPLACE conflict clauses resolve clashes by deleting the other
        // row.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DroneTrack_scannerDate` ON `DroneTrack` (`scannerDate`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity string that RoomOpenHelper checks on later opens. It must equal the
        // one passed to the helper below, or opening the file fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37e767a8a9e6aaeac62e247b9451d6c1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping the table loses every track, and each registered callback is told through
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `DroneTrack`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened handle before initializing the tracker, which sets up its bookkeeping
        // on this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text sync triggers before a migration runs; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected table description: the 1 on trackId is its primary-key position, 0 marks the
        // other columns as non-key, and false means no column is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDroneTrack = new HashMap<String, TableInfo.Column>(7);
        _columnsDroneTrack.put("trackId", new TableInfo.Column("trackId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrack.put("scannerDate", new TableInfo.Column("scannerDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrack.put("createTimeStamp", new TableInfo.Column("createTimeStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrack.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrack.put("updateTimeStamp", new TableInfo.Column("updateTimeStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrack.put("updateDate", new TableInfo.Column("updateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrack.put("scannerCount", new TableInfo.Column("scannerCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDroneTrack = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDroneTrack = new HashSet<TableInfo.Index>(1);
        _indicesDroneTrack.add(new TableInfo.Index("index_DroneTrack_scannerDate", true, Arrays.asList("scannerDate"), Arrays.asList("ASC")));
        final TableInfo _infoDroneTrack = new TableInfo("DroneTrack", _columnsDroneTrack, _foreignKeysDroneTrack, _indicesDroneTrack);
        // Reads the actual columns, indices and foreign keys from the open file. Any difference,
        // such as a missing index or a changed type, fails validation with both descriptions in
        // the message.
        final TableInfo _existingDroneTrack = TableInfo.read(_db, "DroneTrack");
        if (! _infoDroneTrack.equals(_existingDroneTrack)) {
          return new RoomOpenHelper.ValidationResult(false, "DroneTrack(com.vellerio.remotescanner.di.persistence.drone.DroneTrack).\n"
                  + " Expected:\n" + _infoDroneTrack + "\n"
                  + " Found:\n" + _existingDroneTrack);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "37e767a8a9e6aaeac62e247b9451d6c1", "fc1ca7b00db03b3ec216c9e30d55d22d");
    // The file name comes from the configuration; with a null name, SQLite opens an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only DroneTrack is observed, with no shadow tables or views, so only observers of that table
    // name are notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DroneTrack");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE inside the transaction empties the table but keeps its schema and index.
      _db.execSQL("DELETE FROM `DroneTrack`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full checkpoint flushes the write-ahead log into the main
      // file. VACUUM then compacts the file, but it cannot run inside a transaction, hence the
      // inTransaction check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to its converter list, which is empty here.
    _typeConvertersMap.put(DroneTrackDao.class, DroneTrackDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration specs are declared, and getAutoMigrations below likewise returns an empty
    // list.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DroneTrackDao droneTrackDao() {
    // Fast path without locking once the DAO exists; the synchronized re-check ensures concurrent
    // first calls build only one instance.
    if (_droneTrackDao != null) {
      return _droneTrackDao;
    } else {
      synchronized(this) {
        if(_droneTrackDao == null) {
          _droneTrackDao = new DroneTrackDao_Impl(this);
        }
        return _droneTrackDao;
      }
    }
  }
}
