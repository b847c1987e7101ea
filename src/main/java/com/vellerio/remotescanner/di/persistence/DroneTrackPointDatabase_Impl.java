/*
 * Builds the open helper for one SQLite file at schema version 1. On a new file, the delegate
 * creates the DroneTrackPoint table and the identity row. After creation or migration, it checks
 * the live table against the expected column list. It forwards create, open and
 * destructive-migration events to any registered callbacks. The invalidation tracker is bound to
 * the DroneTrackPoint table and receives the opened connection before callbacks run,
 * clearAllTables empties the table and then compacts the file, and the DAO is built on first
 * request and reused afterwards.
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for one DroneTrackPoint file: creates and validates the table, tracks it for the
 * DAO's Flow queries and hands out one DAO per database object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DroneTrackPointDatabase_Impl extends DroneTrackPointDatabase {
  // Written at most once, under the lock in droneTrackPointDao; volatile so the unlocked fast-path
  // read sees a fully constructed instance.
  private volatile DroneTrackPointDao _droneTrackPointDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The first hash passed below must equal the identity_hash written in
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // IF NOT EXISTS lets this run on a file where the tables already exist without failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The object columns (droneModelInfo, operatorInfo, deviceInfo, extensions) hold the JSON
        // their converters write; transportType holds the converter's integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DroneTrackPoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `trackId` INTEGER, `trackPointId` TEXT, `scannerType` INTEGER NOT NULL, `transportType` INTEGER NOT NULL, `uavNum` TEXT NOT NULL, `lng` TEXT, `lat` TEXT, `pressureHeight` TEXT, `height` TEXT, `geoHeight` TEXT, `speed` TEXT, `direction` TEXT, `droneModelInfo` TEXT, `operatorInfo` TEXT, `deviceInfo` TEXT, `extensions` TEXT, `scanTimeStamp` INTEGER, `scanDate` TEXT, `createTimeStamp` INTEGER, `createDate` TEXT, `uploadedServer` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, so a second run
        // overwrites it instead of adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9593f2e437fd31c0b757cfb866f97d01')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `DroneTrackPoint`");
        // mCallbacks is null when no callbacks were registered, so each forwarding loop checks it
        // first; callbacks run after the drop, in registration order.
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
        // The connection is stored and change tracking is set up on it before user callbacks run,
        // so tracking is in place by the time any callback touches the database.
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
        // Removes any FTS content-sync triggers before migrations run; this schema declares no FTS
        // tables, so onPostMigrate has nothing to restore.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 22 matches the 22 columns of the CREATE statement. The third argument mirrors
        // NOT NULL there, true only for scannerType, transportType, uavNum and uploadedServer. The
        // fourth is the primary-key position: 1 for id, 0 elsewhere.
        final HashMap<String, TableInfo.Column> _columnsDroneTrackPoint = new HashMap<String, TableInfo.Column>(22);
        // id is not marked non-null because the CREATE statement declares it INTEGER PRIMARY KEY
        // AUTOINCREMENT without NOT NULL; changing only one side makes the comparison below fail.
        _columnsDroneTrackPoint.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("trackId", new TableInfo.Column("trackId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("trackPointId", new TableInfo.Column("trackPointId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("scannerType", new TableInfo.Column("scannerType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("transportType", new TableInfo.Column("transportType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("uavNum", new TableInfo.Column("uavNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("lng", new TableInfo.Column("lng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("pressureHeight", new TableInfo.Column("pressureHeight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("height", new TableInfo.Column("height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("geoHeight", new TableInfo.Column("geoHeight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("speed", new TableInfo.Column("speed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("droneModelInfo", new TableInfo.Column("droneModelInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("operatorInfo", new TableInfo.Column("operatorInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("deviceInfo", new TableInfo.Column("deviceInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("extensions", new TableInfo.Column("extensions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("scanTimeStamp", new TableInfo.Column("scanTimeStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("scanDate", new TableInfo.Column("scanDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("createTimeStamp", new TableInfo.Column("createTimeStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDroneTrackPoint.put("uploadedServer", new TableInfo.Column("uploadedServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table has no foreign keys or indices; an index created
        // in SQL must also be listed here or the two TableInfos stop comparing equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDroneTrackPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDroneTrackPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDroneTrackPoint = new TableInfo("DroneTrackPoint", _columnsDroneTrackPoint, _foreignKeysDroneTrackPoint, _indicesDroneTrackPoint);
        // TableInfo.read inspects the table as it actually exists in the file, so the check
        // compares real columns rather than declared ones.
        final TableInfo _existingDroneTrackPoint = TableInfo.read(_db, "DroneTrackPoint");
        if (! _infoDroneTrackPoint.equals(_existingDroneTrackPoint)) {
          // The message names the entity class and prints both schemas, so the mismatching column
          // can be read off the failure.
          return new RoomOpenHelper.ValidationResult(false, "DroneTrackPoint(com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint).\n"
                  + " Expected:\n" + _infoDroneTrackPoint + "\n"
                  + " Found:\n" + _existingDroneTrackPoint);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9593f2e437fd31c0b757cfb866f97d01", "113a97d4e2924159dcf016afe6a2b2c3");
    // A null configuration.name gives an in-memory database; otherwise the helper opens the named
    // file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker observes only DroneTrackPoint; a write to
    // that table re-runs the observing queries on it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DroneTrackPoint");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since deleting every row
    // and vacuuming can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the database object rather than the raw connection, so the
      // invalidation tracker notes the delete and refreshes observers when it ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DroneTrackPoint`");
      super.setTransactionSuccessful();
    } finally {
      // In finally so that a failing DELETE still ends the transaction before the cleanup below.
      super.endTransaction();
      // The checkpoint first moves write-ahead-log pages into the main file, so the VACUUM that
      // follows can rebuild and shrink it; VACUUM is skipped while an outer transaction is open
      // because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists the converter classes the DAO implementation needs, so the builder can match them
    // against the converters added to it.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DroneTrackPointDao.class, DroneTrackPointDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and, below, no auto-migrations: at version 1 there is no earlier
    // schema to migrate from.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DroneTrackPointDao droneTrackPointDao() {
    // Double-checked creation: the unlocked read serves every call after the first, and the second
    // null check inside the lock stops two threads that both saw null from building two DAOs.
    if (_droneTrackPointDao != null) {
      return _droneTrackPointDao;
    } else {
      synchronized(this) {
        if(_droneTrackPointDao == null) {
          _droneTrackPointDao = new DroneTrackPointDao_Impl(this);
        }
        return _droneTrackPointDao;
      }
    }
  }
}
