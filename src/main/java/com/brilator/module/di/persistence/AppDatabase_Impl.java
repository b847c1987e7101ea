/*
 * Defines the concrete database for eight tables and connects it to SQLite through a
 * RoomOpenHelper whose delegate creates, drops, opens and validates those tables at schema version
 * 19. The library drives the delegate's callbacks. A fresh file gets createAllTables and then
 * onCreate. An upgrade runs onPreMigrate, the migrations and a schema check by onValidateSchema.
 * Every open ends in onOpen, which stores the connection in mDatabase before any DAO query can use
 * it. The same eight table names must stay in step across the create, drop, validate, invalidation
 * and clear code. Each DAO getter lazily builds one implementation bound to this instance under a
 * lock on this object.
 */
package com.brilator.module.di.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brilator.entities.airport.ThAirportDao;
import com.brilator.entities.airport.ThAirportDao_Impl;
import com.brilator.module.di.persistence.bias.BiasItemDao;
import com.brilator.module.di.persistence.bias.BiasItemDao_Impl;
import com.brilator.module.di.persistence.direct.DirectItemDao;
import com.brilator.module.di.persistence.direct.DirectItemDao_Impl;
import com.brilator.module.di.persistence.flight.CzFlightPlanDao;
import com.brilator.module.di.persistence.flight.CzFlightPlanDao_Impl;
import com.brilator.module.di.persistence.flight.FlightPlanDao;
import com.brilator.module.di.persistence.flight.FlightPlanDao_Impl;
import com.brilator.module.di.persistence.mapping.MapItemDao;
import com.brilator.module.di.persistence.mapping.MapItemDao_Impl;
import com.brilator.module.di.persistence.mivenia.CardEditItemDao;
import com.brilator.module.di.persistence.mivenia.CardEditItemDao_Impl;
import com.brilator.module.di.persistence.runway.AirportItemDao;
import com.brilator.module.di.persistence.runway.AirportItemDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of AppDatabase. It supplies the open helper, the invalidation tracker, table
 * clearing, converter and migration metadata, and one cached DAO implementation per abstract DAO
 * accessor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO built on the first biasItemDao() call and null until then. It is volatile so that
  // the getter's unlocked first read sees either null or a fully constructed instance, never a
  // half-built one.
  private volatile BiasItemDao _biasItemDao;

  // Holds the single CardEditItemDao_Impl created by cardEditItemDao(). It stays null until that
  // getter first runs.
  private volatile CardEditItemDao _cardEditItemDao;

  // Holds the single MapItemDao_Impl created by mapItemDao(). It is read without a lock, hence
  // volatile.
  private volatile MapItemDao _mapItemDao;

  // Holds the single AirportItemDao_Impl created by airportItemDao(). It stays null until first
  // use.
  private volatile AirportItemDao _airportItemDao;

  // Holds the single FlightPlanDao_Impl created by flightPlanDao(). It is set at most once under
  // the lock on this.
  private volatile FlightPlanDao _flightPlanDao;

  // Holds the single CzFlightPlanDao_Impl created by czFlightPlanDao(). It stays null until first
  // use.
  private volatile CzFlightPlanDao _czFlightPlanDao;

  // Holds the single DirectItemDao_Impl created by directItemDao(). This DAO works on the
  // DirectPointPoi table listed below.
  private volatile DirectItemDao _directItemDao;

  // Holds the single ThAirportDao_Impl created by thAirportDao(). It stays null until first use.
  private volatile ThAirportDao _thAirportDao;

  // Builds the SQLite open helper from the caller's configuration. The RoomOpenHelper callback
  // carries the schema logic, and the configuration's factory chooses the SQLite implementation.
  // The helper returned here is the one clearAllTables later reaches through getOpenHelper().
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 19 passed to the delegate is the schema version. The first hash string after the
    // delegate is the same text written into room_master_table by createAllTables, and the open
    // path compares the stored value with it. If any table definition below changes, the version
    // and these strings have to change with it, or an existing file fails the identity check on
    // open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(19) {
      // Runs on a new database file. Each table is created before its unique index, and the
      // identity row is written last. IF NOT EXISTS makes a repeated run leave existing tables and
      // data untouched.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Stores left and right settings side by side in one row. The distances are TEXT NOT NULL,
        // and the colours and switches are INTEGER NOT NULL with no defaults, so every insert must
        // supply all six.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BiasItem` (`biasID` INTEGER PRIMARY KEY AUTOINCREMENT, `lineID` TEXT, `leftBiasDistance` TEXT NOT NULL, `leftBiasColor` INTEGER NOT NULL, `leftSwitch` INTEGER NOT NULL, `rightBiasDistance` TEXT NOT NULL, `rightBiasColor` INTEGER NOT NULL, `rightSwitch` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CardEditItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `itemType` TEXT NOT NULL, `itemKey` TEXT, `itemValue` TEXT, `itemSort` INTEGER NOT NULL)");
        // Rejects a second row with the same itemType, itemKey, itemValue and itemSort. SQLite
        // treats NULLs as distinct in a unique index, so rows whose itemKey or itemValue is NULL
        // never collide with each other.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CardEditItem_itemType_itemKey_itemValue_itemSort` ON `CardEditItem` (`itemType`, `itemKey`, `itemValue`, `itemSort`)");
        // Most columns have SQL defaults, so an insert that omits them gets coordinate 'WGS84',
        // name '', status '3', belongUser '', jsonType '1', visible 1, and delete, upload and
        // uploaded 0. The column `delete` is backtick-quoted because DELETE is an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MapItem` (`mapID` INTEGER PRIMARY KEY AUTOINCREMENT, `flyElementId` TEXT, `coordinate` TEXT NOT NULL DEFAULT 'WGS84', `name` TEXT NOT NULL DEFAULT '', `fileName` TEXT, `elementType` TEXT, `layerType` TEXT, `points` TEXT, `status` TEXT NOT NULL DEFAULT '3', `belongUser` TEXT NOT NULL DEFAULT '', `jsonType` TEXT NOT NULL DEFAULT '1', `visible` INTEGER NOT NULL DEFAULT 1, `delete` INTEGER NOT NULL DEFAULT 0, `upload` INTEGER NOT NULL DEFAULT 0, `uploaded` INTEGER NOT NULL DEFAULT 0, `modifyShowTime` TEXT, `createTime` TEXT, `updateTime` TEXT, `fillColor` TEXT, `fillAlpha` TEXT, `strokeColor` TEXT, `strokeWidth` TEXT, `radius` TEXT)");
        // Uniqueness spans six columns. Two rows with flyElementId "A", name "x", visible 1 and
        // the three flags at 0 conflict, but setting delete to 1 on one of them makes the pair
        // distinct. A NULL flyElementId never conflicts.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MapItem_flyElementId_name_visible_delete_upload_uploaded` ON `MapItem` (`flyElementId`, `name`, `visible`, `delete`, `upload`, `uploaded`)");
        // airportName and airportId are nullable but default to '' when an insert leaves them out.
        // airportType defaults to 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AirportItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `airportType` INTEGER NOT NULL DEFAULT 0, `airportName` TEXT DEFAULT '', `airportId` TEXT DEFAULT '', `airportLatLng` TEXT, `runwayList` TEXT)");
        // Combined with the '' default on airportId, two inserts that both omit airportId store ''
        // twice, so the second one violates this unique index. Two explicit NULLs do not conflict.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AirportItem_airportId` ON `AirportItem` (`airportId`)");
        // planId is the local autoincrement key, while the separate TEXT column id is what the
        // unique index below keys on. All 32 non-key columns are nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FlightPlan` (`planId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `planType` TEXT, `flyRule` TEXT, `startDateTime` TEXT, `endDateTime` TEXT, `applyTime` TEXT, `acceptUnit` TEXT, `contactPerson` TEXT, `contactDetails` TEXT, `pilot` TEXT, `aircrew` TEXT, `note` TEXT, `airspace` TEXT, `airplane` TEXT, `airport` TEXT, `verifyStatus` TEXT, `replyNum` TEXT, `height` TEXT, `timestampString` TEXT, `name` TEXT, `planNature` TEXT, `callsign` TEXT, `relatedId` TEXT, `relatedPlanName` TEXT, `taskDesc` TEXT, `opinion` TEXT, `executionStatus` INTEGER, `taskFlag` INTEGER, `taskDistribute` INTEGER, `ops` TEXT, `brateRixAnnex` TEXT, `brateRixReport` TEXT)");
        // Only one FlightPlan row may hold a given non-null id, so a second insert with the same
        // id fails or follows the DAO's conflict handling.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FlightPlan_id` ON `FlightPlan` (`id`)");
        // lat and lng are REAL NOT NULL, and the integer type and weight columns have no defaults,
        // so inserts must provide them. This table has no secondary index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DirectPointPoi` (`directID` INTEGER PRIMARY KEY AUTOINCREMENT, `pointId` TEXT NOT NULL DEFAULT '', `name` TEXT NOT NULL DEFAULT '', `pointType` INTEGER NOT NULL, `iconType` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `coordType` INTEGER NOT NULL, `searchWeight` INTEGER NOT NULL)");
        // The INTEGER columns area, classify, createBy, level, rule, type and updateBy are NOT
        // NULL without defaults. letters defaults to ''. This table has no secondary index, so its
        // rows carry no uniqueness beyond thAirportID.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ThAirport` (`thAirportID` INTEGER PRIMARY KEY AUTOINCREMENT, `airportElevation` TEXT, `area` INTEGER NOT NULL, `areaName` TEXT, `classify` INTEGER NOT NULL, `contactWay` TEXT, `createBy` INTEGER NOT NULL, `createTime` TEXT, `fiducialTemperature` TEXT, `id` TEXT, `lat` TEXT, `latitude` TEXT, `level` INTEGER NOT NULL, `levelName` TEXT, `lng` TEXT, `longitude` TEXT, `name` TEXT, `neExhibit` TEXT, `remark` TEXT, `rule` INTEGER NOT NULL, `ruleName` TEXT, `rulePath` TEXT, `runTime` TEXT, `sceneGraph` TEXT, `synVersion` TEXT, `thAirspaceList` TEXT, `trackJson` TEXT, `trackName` TEXT, `type` INTEGER NOT NULL, `typeName` TEXT, `updateBy` INTEGER NOT NULL, `updateTime` TEXT, `variation` TEXT, `thBarriers` TEXT, `letters` TEXT DEFAULT '', `last_browse_time` TEXT)");
        // _id is the local autoincrement key. czId and planId are ordinary columns, and planId is
        // the one made unique next.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CzFlightPlan` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `czId` INTEGER, `status` INTEGER, `planId` TEXT, `startDate` TEXT, `endDate` TEXT, `taskSubcategories` TEXT, `executionDate` TEXT, `applicationTime` TEXT, `acceptUnit` TEXT, `acceptUnitName` TEXT, `isValid` INTEGER, `effective` INTEGER, `relatedId` TEXT, `contactName` TEXT, `contactPhone` TEXT, `flyRule` TEXT, `note` TEXT, `planNatureType` TEXT, `airportInfoList` TEXT, `airspaceInfoList` TEXT, `airlineInfoList` TEXT, `airplaneInfoList` TEXT, `pilotInfoList` TEXT, `planTypeList` TEXT)");
        // Enforces at most one CzFlightPlan row per non-null planId.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CzFlightPlan_planId` ON `CzFlightPlan` (`planId`)");
        // Bookkeeping table for the schema identity row, separate from the eight entity tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE under a fixed id keeps exactly one identity row, even when this runs
        // again. The hash text must equal the one passed to the delegate above.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2c296d8f817520f3d9b075154a0eca5d')");
      }

      // Used when the schema is rebuilt destructively. It drops all eight entity tables and leaves
      // room_master_table in place. No table declares a foreign key, so the drop order does not
      // matter.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `BiasItem`");
        db.execSQL("DROP TABLE IF EXISTS `CardEditItem`");
        db.execSQL("DROP TABLE IF EXISTS `MapItem`");
        db.execSQL("DROP TABLE IF EXISTS `AirportItem`");
        db.execSQL("DROP TABLE IF EXISTS `FlightPlan`");
        db.execSQL("DROP TABLE IF EXISTS `DirectPointPoi`");
        db.execSQL("DROP TABLE IF EXISTS `ThAirport`");
        db.execSQL("DROP TABLE IF EXISTS `CzFlightPlan`");
        // mCallbacks holds the callbacks registered on the database and may be null when none were
        // given. The indexed loop calls each one in registration order after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Table creation happens in createAllTables. This step only tells registered callbacks that
      // a fresh database now exists.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Order matters here. mDatabase is set first so that the invalidation tracker and any
      // callback's onOpen already see this connection through the database object.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // Hooks change tracking onto this connection. After this, writes to the tables named in
        // createInvalidationTracker can notify observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Drops the library's full-text-search content sync triggers before migration statements
      // run, so those statements do not fire them.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing runs after migrations. Checking the migrated schema is left to onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the eight tables in a fixed order, from BiasItem first to CzFlightPlan last. For
      // each one it builds the expected TableInfo, reads the actual one from the file, and
      // compares them with equals. The first mismatch returns an invalid result that names that
      // table and its entity class and prints both descriptions, so later tables are never
      // checked. The result is valid only when all eight match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column takes a name, a type affinity, a not-null flag, a primary-key position (1
        // for the key, 0 otherwise), the default as SQL text or null, and an origin. biasID has
        // notNull false because the CREATE statement does not declare it NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBiasItem = new HashMap<String, TableInfo.Column>(8);
        _columnsBiasItem.put("biasID", new TableInfo.Column("biasID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiasItem.put("lineID", new TableInfo.Column("lineID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiasItem.put("leftBiasDistance", new TableInfo.Column("leftBiasDistance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiasItem.put("leftBiasColor", new TableInfo.Column("leftBiasColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiasItem.put("leftSwitch", new TableInfo.Column("leftSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiasItem.put("rightBiasDistance", new TableInfo.Column("rightBiasDistance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiasItem.put("rightBiasColor", new TableInfo.Column("rightBiasColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiasItem.put("rightSwitch", new TableInfo.Column("rightSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, matching the CREATE statement, which declares no foreign keys and
        // no index for BiasItem.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBiasItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBiasItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBiasItem = new TableInfo("BiasItem", _columnsBiasItem, _foreignKeysBiasItem, _indicesBiasItem);
        // Reads the table's real columns, foreign keys and indexes from the opened file, so the
        // comparison reflects what the migrations actually produced.
        final TableInfo _existingBiasItem = TableInfo.read(db, "BiasItem");
        // Any difference in name, column type, nullability, key position or default makes equals
        // false and ends validation here.
        if (!_infoBiasItem.equals(_existingBiasItem)) {
          // The text before the first period is the table name followed by the entity class name.
          // The Expected and Found dumps show the difference to the maintainer.
          return new RoomOpenHelper.ValidationResult(false, "BiasItem(com.brilator.module.di.persistence.bias.BiasItem).\n"
                  + " Expected:\n" + _infoBiasItem + "\n"
                  + " Found:\n" + _existingBiasItem);
        }
        // CardEditItem expects five columns. Only itemType and itemSort are not null, exactly as
        // in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCardEditItem = new HashMap<String, TableInfo.Column>(5);
        _columnsCardEditItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEditItem.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEditItem.put("itemKey", new TableInfo.Column("itemKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEditItem.put("itemValue", new TableInfo.Column("itemValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardEditItem.put("itemSort", new TableInfo.Column("itemSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardEditItem = new HashSet<TableInfo.ForeignKey>(0);
        // The capacity of 1 matches the single unique index declared for this table.
        final HashSet<TableInfo.Index> _indicesCardEditItem = new HashSet<TableInfo.Index>(1);
        // Index arguments are the name, a unique flag, the ordered column list and one sort order
        // per column. All four must match the CREATE UNIQUE INDEX statement, including the column
        // order.
        _indicesCardEditItem.add(new TableInfo.Index("index_CardEditItem_itemType_itemKey_itemValue_itemSort", true, Arrays.asList("itemType", "itemKey", "itemValue", "itemSort"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoCardEditItem = new TableInfo("CardEditItem", _columnsCardEditItem, _foreignKeysCardEditItem, _indicesCardEditItem);
        final TableInfo _existingCardEditItem = TableInfo.read(db, "CardEditItem");
        if (!_infoCardEditItem.equals(_existingCardEditItem)) {
          return new RoomOpenHelper.ValidationResult(false, "CardEditItem(com.brilator.module.di.persistence.mivenia.CardEditItem).\n"
                  + " Expected:\n" + _infoCardEditItem + "\n"
                  + " Found:\n" + _existingCardEditItem);
        }
        // MapItem expects 23 columns. Many carry defaults, and those defaults are compared as SQL
        // text.
        final HashMap<String, TableInfo.Column> _columnsMapItem = new HashMap<String, TableInfo.Column>(23);
        _columnsMapItem.put("mapID", new TableInfo.Column("mapID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("flyElementId", new TableInfo.Column("flyElementId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Text defaults are written with their quotes, as 'WGS84', because the comparison uses the
        // literal from the DDL. Dropping the quotes here would cause a mismatch.
        _columnsMapItem.put("coordinate", new TableInfo.Column("coordinate", "TEXT", true, 0, "'WGS84'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("elementType", new TableInfo.Column("elementType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("layerType", new TableInfo.Column("layerType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("status", new TableInfo.Column("status", "TEXT", true, 0, "'3'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("belongUser", new TableInfo.Column("belongUser", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("jsonType", new TableInfo.Column("jsonType", "TEXT", true, 0, "'1'", TableInfo.CREATED_FROM_ENTITY));
        // Numeric defaults such as 1 and 0 appear without quotes, in the same form as the DEFAULT
        // clauses in the CREATE statement.
        _columnsMapItem.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("delete", new TableInfo.Column("delete", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("modifyShowTime", new TableInfo.Column("modifyShowTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("fillColor", new TableInfo.Column("fillColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("fillAlpha", new TableInfo.Column("fillAlpha", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("strokeColor", new TableInfo.Column("strokeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("strokeWidth", new TableInfo.Column("strokeWidth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMapItem.put("radius", new TableInfo.Column("radius", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMapItem = new HashSet<TableInfo.Index>(1);
        // Lists the six columns in the same order as the MapItem index statement. Reordering them
        // here or there makes the comparison fail.
        _indicesMapItem.add(new TableInfo.Index("index_MapItem_flyElementId_name_visible_delete_upload_uploaded", true, Arrays.asList("flyElementId", "name", "visible", "delete", "upload", "uploaded"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoMapItem = new TableInfo("MapItem", _columnsMapItem, _foreignKeysMapItem, _indicesMapItem);
        final TableInfo _existingMapItem = TableInfo.read(db, "MapItem");
        if (!_infoMapItem.equals(_existingMapItem)) {
          return new RoomOpenHelper.ValidationResult(false, "MapItem(com.brilator.module.di.persistence.mapping.MapItem).\n"
                  + " Expected:\n" + _infoMapItem + "\n"
                  + " Found:\n" + _existingMapItem);
        }
        // AirportItem expects six columns. airportName and airportId are nullable yet carry a ''
        // default.
        final HashMap<String, TableInfo.Column> _columnsAirportItem = new HashMap<String, TableInfo.Column>(6);
        _columnsAirportItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportItem.put("airportType", new TableInfo.Column("airportType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportItem.put("airportName", new TableInfo.Column("airportName", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportItem.put("airportId", new TableInfo.Column("airportId", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportItem.put("airportLatLng", new TableInfo.Column("airportLatLng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirportItem.put("runwayList", new TableInfo.Column("runwayList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirportItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirportItem = new HashSet<TableInfo.Index>(1);
        // The single-column unique index on airportId must match its CREATE UNIQUE INDEX
        // statement.
        _indicesAirportItem.add(new TableInfo.Index("index_AirportItem_airportId", true, Arrays.asList("airportId"), Arrays.asList("ASC")));
        final TableInfo _infoAirportItem = new TableInfo("AirportItem", _columnsAirportItem, _foreignKeysAirportItem, _indicesAirportItem);
        final TableInfo _existingAirportItem = TableInfo.read(db, "AirportItem");
        if (!_infoAirportItem.equals(_existingAirportItem)) {
          return new RoomOpenHelper.ValidationResult(false, "AirportItem(com.brilator.module.di.persistence.runway.AirportItem).\n"
                  + " Expected:\n" + _infoAirportItem + "\n"
                  + " Found:\n" + _existingAirportItem);
        }
        // FlightPlan expects 33 columns. planId is the only key, and no column is marked not null.
        final HashMap<String, TableInfo.Column> _columnsFlightPlan = new HashMap<String, TableInfo.Column>(33);
        _columnsFlightPlan.put("planId", new TableInfo.Column("planId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("planType", new TableInfo.Column("planType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("flyRule", new TableInfo.Column("flyRule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("startDateTime", new TableInfo.Column("startDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("endDateTime", new TableInfo.Column("endDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("applyTime", new TableInfo.Column("applyTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("acceptUnit", new TableInfo.Column("acceptUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("contactPerson", new TableInfo.Column("contactPerson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("contactDetails", new TableInfo.Column("contactDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("pilot", new TableInfo.Column("pilot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("aircrew", new TableInfo.Column("aircrew", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("airspace", new TableInfo.Column("airspace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("airplane", new TableInfo.Column("airplane", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("airport", new TableInfo.Column("airport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("verifyStatus", new TableInfo.Column("verifyStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("replyNum", new TableInfo.Column("replyNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("height", new TableInfo.Column("height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("timestampString", new TableInfo.Column("timestampString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("planNature", new TableInfo.Column("planNature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("callsign", new TableInfo.Column("callsign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("relatedId", new TableInfo.Column("relatedId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("relatedPlanName", new TableInfo.Column("relatedPlanName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("taskDesc", new TableInfo.Column("taskDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("opinion", new TableInfo.Column("opinion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three INTEGER flags executionStatus, taskFlag and taskDistribute are nullable, so
        // reads must cope with NULL.
        _columnsFlightPlan.put("executionStatus", new TableInfo.Column("executionStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("taskFlag", new TableInfo.Column("taskFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("taskDistribute", new TableInfo.Column("taskDistribute", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("ops", new TableInfo.Column("ops", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("brateRixAnnex", new TableInfo.Column("brateRixAnnex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightPlan.put("brateRixReport", new TableInfo.Column("brateRixReport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlightPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlightPlan = new HashSet<TableInfo.Index>(1);
        // Unique index on the TEXT id column, matching the FlightPlan index statement.
        _indicesFlightPlan.add(new TableInfo.Index("index_FlightPlan_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoFlightPlan = new TableInfo("FlightPlan", _columnsFlightPlan, _foreignKeysFlightPlan, _indicesFlightPlan);
        final TableInfo _existingFlightPlan = TableInfo.read(db, "FlightPlan");
        if (!_infoFlightPlan.equals(_existingFlightPlan)) {
          return new RoomOpenHelper.ValidationResult(false, "FlightPlan(com.brilator.module.di.persistence.flight.FlightPlan).\n"
                  + " Expected:\n" + _infoFlightPlan + "\n"
                  + " Found:\n" + _existingFlightPlan);
        }
        // DirectPointPoi expects nine columns. All except directID are not null, and only pointId
        // and name have defaults.
        final HashMap<String, TableInfo.Column> _columnsDirectPointPoi = new HashMap<String, TableInfo.Column>(9);
        _columnsDirectPointPoi.put("directID", new TableInfo.Column("directID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectPointPoi.put("pointId", new TableInfo.Column("pointId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectPointPoi.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectPointPoi.put("pointType", new TableInfo.Column("pointType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectPointPoi.put("iconType", new TableInfo.Column("iconType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lat and lng use REAL affinity, unlike the TEXT lat and lng columns in ThAirport.
        _columnsDirectPointPoi.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectPointPoi.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectPointPoi.put("coordType", new TableInfo.Column("coordType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectPointPoi.put("searchWeight", new TableInfo.Column("searchWeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDirectPointPoi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDirectPointPoi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDirectPointPoi = new TableInfo("DirectPointPoi", _columnsDirectPointPoi, _foreignKeysDirectPointPoi, _indicesDirectPointPoi);
        final TableInfo _existingDirectPointPoi = TableInfo.read(db, "DirectPointPoi");
        if (!_infoDirectPointPoi.equals(_existingDirectPointPoi)) {
          return new RoomOpenHelper.ValidationResult(false, "DirectPointPoi(com.brilator.module.di.persistence.direct.DirectPointPoi).\n"
                  + " Expected:\n" + _infoDirectPointPoi + "\n"
                  + " Found:\n" + _existingDirectPointPoi);
        }
        // ThAirport expects 36 columns with no index and no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsThAirport = new HashMap<String, TableInfo.Column>(36);
        _columnsThAirport.put("thAirportID", new TableInfo.Column("thAirportID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("airportElevation", new TableInfo.Column("airportElevation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("area", new TableInfo.Column("area", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("areaName", new TableInfo.Column("areaName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("classify", new TableInfo.Column("classify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("contactWay", new TableInfo.Column("contactWay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("createBy", new TableInfo.Column("createBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("fiducialTemperature", new TableInfo.Column("fiducialTemperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("levelName", new TableInfo.Column("levelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("lng", new TableInfo.Column("lng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("neExhibit", new TableInfo.Column("neExhibit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("rule", new TableInfo.Column("rule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("ruleName", new TableInfo.Column("ruleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("rulePath", new TableInfo.Column("rulePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("runTime", new TableInfo.Column("runTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("sceneGraph", new TableInfo.Column("sceneGraph", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("synVersion", new TableInfo.Column("synVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("thAirspaceList", new TableInfo.Column("thAirspaceList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("trackJson", new TableInfo.Column("trackJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("trackName", new TableInfo.Column("trackName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("typeName", new TableInfo.Column("typeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("updateBy", new TableInfo.Column("updateBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("variation", new TableInfo.Column("variation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThAirport.put("thBarriers", new TableInfo.Column("thBarriers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // letters is the only ThAirport column with a default, '' in quoted SQL form, and it stays
        // nullable.
        _columnsThAirport.put("letters", new TableInfo.Column("letters", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // This column name is in snake case, unlike the rest. The name must match the CREATE
        // statement character for character.
        _columnsThAirport.put("last_browse_time", new TableInfo.Column("last_browse_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThAirport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThAirport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThAirport = new TableInfo("ThAirport", _columnsThAirport, _foreignKeysThAirport, _indicesThAirport);
        final TableInfo _existingThAirport = TableInfo.read(db, "ThAirport");
        if (!_infoThAirport.equals(_existingThAirport)) {
          // The class name in this message is plain text and is not resolved. It only labels which
          // mapping failed.
          return new RoomOpenHelper.ValidationResult(false, "ThAirport(com.brilator.beans.airport.ThAirport).\n"
                  + " Expected:\n" + _infoThAirport + "\n"
                  + " Found:\n" + _existingThAirport);
        }
        // CzFlightPlan expects 25 columns. _id is the key, and all columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsCzFlightPlan = new HashMap<String, TableInfo.Column>(25);
        _columnsCzFlightPlan.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("czId", new TableInfo.Column("czId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("planId", new TableInfo.Column("planId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("taskSubcategories", new TableInfo.Column("taskSubcategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("executionDate", new TableInfo.Column("executionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("applicationTime", new TableInfo.Column("applicationTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("acceptUnit", new TableInfo.Column("acceptUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("acceptUnitName", new TableInfo.Column("acceptUnitName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("isValid", new TableInfo.Column("isValid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("effective", new TableInfo.Column("effective", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("relatedId", new TableInfo.Column("relatedId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("contactName", new TableInfo.Column("contactName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("contactPhone", new TableInfo.Column("contactPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("flyRule", new TableInfo.Column("flyRule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("planNatureType", new TableInfo.Column("planNatureType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("airportInfoList", new TableInfo.Column("airportInfoList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("airspaceInfoList", new TableInfo.Column("airspaceInfoList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("airlineInfoList", new TableInfo.Column("airlineInfoList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("airplaneInfoList", new TableInfo.Column("airplaneInfoList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("pilotInfoList", new TableInfo.Column("pilotInfoList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCzFlightPlan.put("planTypeList", new TableInfo.Column("planTypeList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCzFlightPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCzFlightPlan = new HashSet<TableInfo.Index>(1);
        // Unique index on planId, matching the CzFlightPlan index statement.
        _indicesCzFlightPlan.add(new TableInfo.Index("index_CzFlightPlan_planId", true, Arrays.asList("planId"), Arrays.asList("ASC")));
        final TableInfo _infoCzFlightPlan = new TableInfo("CzFlightPlan", _columnsCzFlightPlan, _foreignKeysCzFlightPlan, _indicesCzFlightPlan);
        final TableInfo _existingCzFlightPlan = TableInfo.read(db, "CzFlightPlan");
        if (!_infoCzFlightPlan.equals(_existingCzFlightPlan)) {
          return new RoomOpenHelper.ValidationResult(false, "CzFlightPlan(com.brilator.module.di.persistence.flight.CzFlightPlan).\n"
                  + " Expected:\n" + _infoCzFlightPlan + "\n"
                  + " Found:\n" + _existingCzFlightPlan);
        }
        // Reached only when all eight tables matched, and a null message accompanies success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2c296d8f817520f3d9b075154a0eca5d", "be45b417b750ad82057b810c9858f525");
    // The name and context come from the caller's configuration. The callback routes the SQLite
    // create, upgrade and open events to the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration decides the SQLite backing implementation. The
    // helper it returns is handed back unchanged.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes can notify observers. Both maps are empty because the schema
  // declares no full-text shadow tables and no views. A new table must be added here as well as in
  // the create, drop, validate and clear code.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BiasItem","CardEditItem","MapItem","AirportItem","FlightPlan","DirectPointPoi","ThAirport","CzFlightPlan");
  }

  // Empties every row of the eight tables but keeps the tables, their indexes and the identity
  // row. DELETE does not reset AUTOINCREMENT counters, so if BiasItem reached biasID 50, the next
  // insert after clearing gets 51 rather than 1.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database allows main-thread queries,
    // because the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction, so either every table is emptied or, after an
      // exception, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BiasItem`");
      _db.execSQL("DELETE FROM `CardEditItem`");
      _db.execSQL("DELETE FROM `MapItem`");
      _db.execSQL("DELETE FROM `AirportItem`");
      _db.execSQL("DELETE FROM `FlightPlan`");
      _db.execSQL("DELETE FROM `DirectPointPoi`");
      _db.execSQL("DELETE FROM `ThAirport`");
      _db.execSQL("DELETE FROM `CzFlightPlan`");
      // Marking success is skipped if any delete throws, and endTransaction then rolls back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction always runs, committing or rolling back. The cleanup after it runs on both
      // paths.
      super.endTransaction();
      // A FULL checkpoint moves the write-ahead log into the main file. The cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller still holds an outer transaction,
      // the file is left uncompacted and the freed pages stay allocated.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing, one entry
  // for each of the eight DAOs. The library can compare these with the converters supplied when
  // the database is built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MapItemDao.class, MapItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BiasItemDao.class, BiasItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CardEditItemDao.class, CardEditItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AirportItemDao.class, AirportItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlightPlanDao.class, FlightPlanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CzFlightPlanDao.class, CzFlightPlanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DirectItemDao.class, DirectItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThAirportDao.class, ThAirportDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so an empty set is returned.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist, so an empty list is returned. Any upgrade from an older version
  // has to rely on migrations supplied elsewhere or on a destructive rebuild.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The fast path returns the volatile field without locking. The
  // locked path checks again so that two threads arriving together still build only one
  // BiasItemDao_Impl. All eight getters share the lock on this.
  @Override
  public BiasItemDao biasItemDao() {
    if (_biasItemDao != null) {
      return _biasItemDao;
    } else {
      synchronized(this) {
        // The second check is needed because another thread may have created the DAO between the
        // unlocked read and taking the lock.
        if(_biasItemDao == null) {
          _biasItemDao = new BiasItemDao_Impl(this);
        }
        return _biasItemDao;
      }
    }
  }

  // Same lazy pattern as biasItemDao, creating one CardEditItemDao_Impl that is bound to this
  // database.
  @Override
  public CardEditItemDao cardEditItemDao() {
    if (_cardEditItemDao != null) {
      return _cardEditItemDao;
    } else {
      synchronized(this) {
        if(_cardEditItemDao == null) {
          _cardEditItemDao = new CardEditItemDao_Impl(this);
        }
        return _cardEditItemDao;
      }
    }
  }

  // Same lazy pattern, creating one MapItemDao_Impl. Later calls return that same instance.
  @Override
  public MapItemDao mapItemDao() {
    if (_mapItemDao != null) {
      return _mapItemDao;
    } else {
      synchronized(this) {
        if(_mapItemDao == null) {
          _mapItemDao = new MapItemDao_Impl(this);
        }
        return _mapItemDao;
      }
    }
  }

  // Same lazy pattern, creating one AirportItemDao_Impl for the AirportItem table.
  @Override
  public AirportItemDao airportItemDao() {
    if (_airportItemDao != null) {
      return _airportItemDao;
    } else {
      synchronized(this) {
        if(_airportItemDao == null) {
          _airportItemDao = new AirportItemDao_Impl(this);
        }
        return _airportItemDao;
      }
    }
  }

  // Same lazy pattern, creating one FlightPlanDao_Impl on first use.
  @Override
  public FlightPlanDao flightPlanDao() {
    if (_flightPlanDao != null) {
      return _flightPlanDao;
    } else {
      synchronized(this) {
        if(_flightPlanDao == null) {
          _flightPlanDao = new FlightPlanDao_Impl(this);
        }
        return _flightPlanDao;
      }
    }
  }

  // Same lazy pattern, creating one CzFlightPlanDao_Impl on first use.
  @Override
  public CzFlightPlanDao czFlightPlanDao() {
    if (_czFlightPlanDao != null) {
      return _czFlightPlanDao;
    } else {
      synchronized(this) {
        if(_czFlightPlanDao == null) {
          _czFlightPlanDao = new CzFlightPlanDao_Impl(this);
        }
        return _czFlightPlanDao;
      }
    }
  }

  // Same lazy pattern, creating one DirectItemDao_Impl. It is built under the same lock as the
  // other DAOs.
  @Override
  public DirectItemDao directItemDao() {
    if (_directItemDao != null) {
      return _directItemDao;
    } else {
      synchronized(this) {
        if(_directItemDao == null) {
          _directItemDao = new DirectItemDao_Impl(this);
        }
        return _directItemDao;
      }
    }
  }

  // Same lazy pattern, creating one ThAirportDao_Impl. Repeated calls return the cached instance
  // without locking.
  @Override
  public ThAirportDao thAirportDao() {
    if (_thAirportDao != null) {
      return _thAirportDao;
    } else {
      synchronized(this) {
        if(_thAirportDao == null) {
          _thAirportDao = new ThAirportDao_Impl(this);
        }
        return _thAirportDao;
      }
    }
  }
}
