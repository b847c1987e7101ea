/*
 * Builds and holds the database schema for the entity DAOs. The static createAllTables and
 * dropAllTables run each DAO's own CREATE or DROP statement, and the constructor registers the
 * same DAO classes so the base class can prepare one config per table on the given database.
 * OpenHelper ties the database file to SCHEMA_VERSION and creates every table when the file is
 * first created. DevOpenHelper handles any upgrade by dropping every table and recreating it, so
 * stored rows do not survive a version change. Callers open a Database through a helper, wrap it
 * in a DaoMaster, then call newSession to get a DaoSession that receives the registered configs.
 */
package com.brilator.entities.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 96): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to both the open helper and the base class. Raising it makes an existing database
     * with a lower stored version go through onUpgrade on its next open; with DevOpenHelper, that
     * means every table is dropped and rebuilt.
     */
    public static final int SCHEMA_VERSION = 96;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO issues its own CREATE TABLE, and when ifNotExists is false a table that already
        // exists makes its statement fail. This list, the list in dropAllTables and the
        // registrations in the constructor must name the same DAOs. Otherwise a registered entity
        // would have no table, or a table would be left behind on upgrade.
        CheckAircraftsBeanDao.createTable(db, ifNotExists);
        CheckSheetBeanDao.createTable(db, ifNotExists);
        CheckSheetDetailBeanDao.createTable(db, ifNotExists);
        SpecialAircraftsBeanDao.createTable(db, ifNotExists);
        SpecialTreatmentBeanDao.createTable(db, ifNotExists);
        TimeCalculationBeanDao.createTable(db, ifNotExists);
        UserCheckSheetBeanDao.createTable(db, ifNotExists);
        WeatherBeanDao.createTable(db, ifNotExists);
        AircraftDao.createTable(db, ifNotExists);
        AircraftModelDao.createTable(db, ifNotExists);
        BookDao.createTable(db, ifNotExists);
        CheckSheetDao.createTable(db, ifNotExists);
        CheckSheetItemDao.createTable(db, ifNotExists);
        ChecklistDao.createTable(db, ifNotExists);
        ChecklistItemDao.createTable(db, ifNotExists);
        DownLoadDataRecordDao.createTable(db, ifNotExists);
        FlightLogDao.createTable(db, ifNotExists);
        FlightPlanDao.createTable(db, ifNotExists);
        FlightPlanPointDao.createTable(db, ifNotExists);
        FlyHandbookDao.createTable(db, ifNotExists);
        FssAirPlaneDao.createTable(db, ifNotExists);
        FssFlyAreaDao.createTable(db, ifNotExists);
        FssFlyLineDao.createTable(db, ifNotExists);
        FssBrateRixDao.createTable(db, ifNotExists);
        GaapAirportDao.createTable(db, ifNotExists);
        GaapHeliportDao.createTable(db, ifNotExists);
        GaapJsonDataDao.createTable(db, ifNotExists);
        GaapOtherInfoDao.createTable(db, ifNotExists);
        GaapServerInfoDao.createTable(db, ifNotExists);
        GaapTaxiWayDao.createTable(db, ifNotExists);
        GaapTlofDao.createTable(db, ifNotExists);
        GaapTrackDao.createTable(db, ifNotExists);
        GaapTrackAirportDao.createTable(db, ifNotExists);
        GaapVersionDao.createTable(db, ifNotExists);
        GaapperipheralDao.createTable(db, ifNotExists);
        LineDao.createTable(db, ifNotExists);
        LinePointDao.createTable(db, ifNotExists);
        MachineModelDao.createTable(db, ifNotExists);
        MachineModelPublicDao.createTable(db, ifNotExists);
        MachineModelQuickDao.createTable(db, ifNotExists);
        NaipAdHpDao.createTable(db, ifNotExists);
        NaipAirportPinLvDao.createTable(db, ifNotExists);
        NaipAirspaceDao.createTable(db, ifNotExists);
        NaipAirspaceBorderVertexDao.createTable(db, ifNotExists);
        NaipAirspaceClassDao.createTable(db, ifNotExists);
        NaipAirspaceRadioDao.createTable(db, ifNotExists);
        NaipControlledDao.createTable(db, ifNotExists);
        NaipControlledBorderVertexDao.createTable(db, ifNotExists);
        NaipControlledClassDao.createTable(db, ifNotExists);
        NaipControlledRadioDao.createTable(db, ifNotExists);
        NaipDesignatedPointDao.createTable(db, ifNotExists);
        NaipEnRouteRteDao.createTable(db, ifNotExists);
        NaipJsonDataDao.createTable(db, ifNotExists);
        NaipNDBDao.createTable(db, ifNotExists);
        NaipNavigationDao.createTable(db, ifNotExists);
        NaipPinLvDao.createTable(db, ifNotExists);
        NaipRestrictedDao.createTable(db, ifNotExists);
        NaipRestrictedBorderVertexDao.createTable(db, ifNotExists);
        NaipRestrictedClassDao.createTable(db, ifNotExists);
        NaipRestrictedRadioDao.createTable(db, ifNotExists);
        NaipRouteHoldingDao.createTable(db, ifNotExists);
        NaipRteSegDao.createTable(db, ifNotExists);
        NaipRwyDao.createTable(db, ifNotExists);
        NaipRwyChartDao.createTable(db, ifNotExists);
        NaipRwyDirectionDao.createTable(db, ifNotExists);
        NaipSegmentDao.createTable(db, ifNotExists);
        NaipVORDao.createTable(db, ifNotExists);
        NaipVersionDao.createTable(db, ifNotExists);
        PointDao.createTable(db, ifNotExists);
        RegionDao.createTable(db, ifNotExists);
        RegionPointDao.createTable(db, ifNotExists);
        SpecialDao.createTable(db, ifNotExists);
        SpecialDetermineDao.createTable(db, ifNotExists);
        SpecialDisposalDao.createTable(db, ifNotExists);
        SpecialPhenomenonDao.createTable(db, ifNotExists);
        SpecialTreatmentDao.createTable(db, ifNotExists);
        SpecialTreatmentItemDao.createTable(db, ifNotExists);
        SyncVerDao.createTable(db, ifNotExists);
        SysDepartDao.createTable(db, ifNotExists);
        SysDictDao.createTable(db, ifNotExists);
        SysDictItemDao.createTable(db, ifNotExists);
        SysRoleDao.createTable(db, ifNotExists);
        SysUserDao.createTable(db, ifNotExists);
        SysUserDepartDao.createTable(db, ifNotExists);
        SysUserRoleDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        VorDao.createTable(db, ifNotExists);
        WeatherDao.createTable(db, ifNotExists);
        SpecialDispositionDetailDao.createTable(db, ifNotExists);
        TrackDao.createTable(db, ifNotExists);
        TrackPointDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Passing ifExists as true lets the drop run even when some tables were never created, and
        // DevOpenHelper calls it that way.
        CheckAircraftsBeanDao.dropTable(db, ifExists);
        CheckSheetBeanDao.dropTable(db, ifExists);
        CheckSheetDetailBeanDao.dropTable(db, ifExists);
        SpecialAircraftsBeanDao.dropTable(db, ifExists);
        SpecialTreatmentBeanDao.dropTable(db, ifExists);
        TimeCalculationBeanDao.dropTable(db, ifExists);
        UserCheckSheetBeanDao.dropTable(db, ifExists);
        WeatherBeanDao.dropTable(db, ifExists);
        AircraftDao.dropTable(db, ifExists);
        AircraftModelDao.dropTable(db, ifExists);
        BookDao.dropTable(db, ifExists);
        CheckSheetDao.dropTable(db, ifExists);
        CheckSheetItemDao.dropTable(db, ifExists);
        ChecklistDao.dropTable(db, ifExists);
        ChecklistItemDao.dropTable(db, ifExists);
        DownLoadDataRecordDao.dropTable(db, ifExists);
        FlightLogDao.dropTable(db, ifExists);
        FlightPlanDao.dropTable(db, ifExists);
        FlightPlanPointDao.dropTable(db, ifExists);
        FlyHandbookDao.dropTable(db, ifExists);
        FssAirPlaneDao.dropTable(db, ifExists);
        FssFlyAreaDao.dropTable(db, ifExists);
        FssFlyLineDao.dropTable(db, ifExists);
        FssBrateRixDao.dropTable(db, ifExists);
        GaapAirportDao.dropTable(db, ifExists);
        GaapHeliportDao.dropTable(db, ifExists);
        GaapJsonDataDao.dropTable(db, ifExists);
        GaapOtherInfoDao.dropTable(db, ifExists);
        GaapServerInfoDao.dropTable(db, ifExists);
        GaapTaxiWayDao.dropTable(db, ifExists);
        GaapTlofDao.dropTable(db, ifExists);
        GaapTrackDao.dropTable(db, ifExists);
        GaapTrackAirportDao.dropTable(db, ifExists);
        GaapVersionDao.dropTable(db, ifExists);
        GaapperipheralDao.dropTable(db, ifExists);
        LineDao.dropTable(db, ifExists);
        LinePointDao.dropTable(db, ifExists);
        MachineModelDao.dropTable(db, ifExists);
        MachineModelPublicDao.dropTable(db, ifExists);
        MachineModelQuickDao.dropTable(db, ifExists);
        NaipAdHpDao.dropTable(db, ifExists);
        NaipAirportPinLvDao.dropTable(db, ifExists);
        NaipAirspaceDao.dropTable(db, ifExists);
        NaipAirspaceBorderVertexDao.dropTable(db, ifExists);
        NaipAirspaceClassDao.dropTable(db, ifExists);
        NaipAirspaceRadioDao.dropTable(db, ifExists);
        NaipControlledDao.dropTable(db, ifExists);
        NaipControlledBorderVertexDao.dropTable(db, ifExists);
        NaipControlledClassDao.dropTable(db, ifExists);
        NaipControlledRadioDao.dropTable(db, ifExists);
        NaipDesignatedPointDao.dropTable(db, ifExists);
        NaipEnRouteRteDao.dropTable(db, ifExists);
        NaipJsonDataDao.dropTable(db, ifExists);
        NaipNDBDao.dropTable(db, ifExists);
        NaipNavigationDao.dropTable(db, ifExists);
        NaipPinLvDao.dropTable(db, ifExists);
        NaipRestrictedDao.dropTable(db, ifExists);
        NaipRestrictedBorderVertexDao.dropTable(db, ifExists);
        NaipRestrictedClassDao.dropTable(db, ifExists);
        NaipRestrictedRadioDao.dropTable(db, ifExists);
        NaipRouteHoldingDao.dropTable(db, ifExists);
        NaipRteSegDao.dropTable(db, ifExists);
        NaipRwyDao.dropTable(db, ifExists);
        NaipRwyChartDao.dropTable(db, ifExists);
        NaipRwyDirectionDao.dropTable(db, ifExists);
        NaipSegmentDao.dropTable(db, ifExists);
        NaipVORDao.dropTable(db, ifExists);
        NaipVersionDao.dropTable(db, ifExists);
        PointDao.dropTable(db, ifExists);
        RegionDao.dropTable(db, ifExists);
        RegionPointDao.dropTable(db, ifExists);
        SpecialDao.dropTable(db, ifExists);
        SpecialDetermineDao.dropTable(db, ifExists);
        SpecialDisposalDao.dropTable(db, ifExists);
        SpecialPhenomenonDao.dropTable(db, ifExists);
        SpecialTreatmentDao.dropTable(db, ifExists);
        SpecialTreatmentItemDao.dropTable(db, ifExists);
        SyncVerDao.dropTable(db, ifExists);
        SysDepartDao.dropTable(db, ifExists);
        SysDictDao.dropTable(db, ifExists);
        SysDictItemDao.dropTable(db, ifExists);
        SysRoleDao.dropTable(db, ifExists);
        SysUserDao.dropTable(db, ifExists);
        SysUserDepartDao.dropTable(db, ifExists);
        SysUserRoleDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        VorDao.dropTable(db, ifExists);
        WeatherDao.dropTable(db, ifExists);
        SpecialDispositionDetailDao.dropTable(db, ifExists);
        TrackDao.dropTable(db, ifExists);
        TrackPointDao.dropTable(db, ifExists);
    }

    /** Opens a writable database through DevOpenHelper and returns a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate, or the dropping onUpgrade,
        // when the stored version calls for it. Only then is the DaoMaster built on that handle.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        // The master is only a local here; the returned session receives the config map it built,
        // so the master is not needed afterwards.
        DaoMaster daoMaster = new DaoMaster(db);
        // The session uses the Session identity scope, the same as calling newSession with no
        // argument.
        return daoMaster.newSession();
    }
    
    /**
     * Base helper that binds the database file to SCHEMA_VERSION and supplies table creation. It
     * defines no upgrade step of its own, so a subclass decides what happens when the stored
     * version is older.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // SCHEMA_VERSION is the target version the helper compares with the version stored in
            // the file on each open.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            // Same as the two-argument form, but lets the caller supply a CursorFactory for the
            // cursors the database returns.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Logged under the greenDAO tag only when the file is being created, which helps tell
            // a fresh install from an upgrade in logcat.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false so plain CREATE TABLE statements are used. On a brand-new file no table
            // exists yet, so a leftover table would surface as an error instead of being silently
            // kept.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Adds nothing to OpenHelper except the onUpgrade below, which discards every local row on
         * any schema version change.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Runs whenever the stored version is below SCHEMA_VERSION, including jumps over
            // several versions such as 90 straight to 96. There are no per-version migration
            // steps, and the log records both numbers before the data is discarded.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // All tables are dropped with IF EXISTS and then rebuilt through onCreate, whatever
            // oldVersion and newVersion are, so every stored row is lost. The drop must come
            // first, because onCreate uses plain CREATE TABLE and would fail on any table still
            // present.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw Android SQLiteDatabase in the greenDAO Database interface, so both kinds of
        // handle reach the same constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class keeps the database handle and schema version. Each registerDaoClass call
        // below adds a config for that DAO to daoConfigMap, which every session built by
        // newSession receives.
        super(db, SCHEMA_VERSION);
        // Registration order matches the create and drop lists. A DAO missing here gets no entry
        // in daoConfigMap, so no session built from this master receives a config for it.
        registerDaoClass(CheckAircraftsBeanDao.class);
        registerDaoClass(CheckSheetBeanDao.class);
        registerDaoClass(CheckSheetDetailBeanDao.class);
        registerDaoClass(SpecialAircraftsBeanDao.class);
        registerDaoClass(SpecialTreatmentBeanDao.class);
        registerDaoClass(TimeCalculationBeanDao.class);
        registerDaoClass(UserCheckSheetBeanDao.class);
        registerDaoClass(WeatherBeanDao.class);
        registerDaoClass(AircraftDao.class);
        registerDaoClass(AircraftModelDao.class);
        registerDaoClass(BookDao.class);
        registerDaoClass(CheckSheetDao.class);
        registerDaoClass(CheckSheetItemDao.class);
        registerDaoClass(ChecklistDao.class);
        registerDaoClass(ChecklistItemDao.class);
        registerDaoClass(DownLoadDataRecordDao.class);
        registerDaoClass(FlightLogDao.class);
        registerDaoClass(FlightPlanDao.class);
        registerDaoClass(FlightPlanPointDao.class);
        registerDaoClass(FlyHandbookDao.class);
        registerDaoClass(FssAirPlaneDao.class);
        registerDaoClass(FssFlyAreaDao.class);
        registerDaoClass(FssFlyLineDao.class);
        registerDaoClass(FssBrateRixDao.class);
        registerDaoClass(GaapAirportDao.class);
        registerDaoClass(GaapHeliportDao.class);
        registerDaoClass(GaapJsonDataDao.class);
        registerDaoClass(GaapOtherInfoDao.class);
        registerDaoClass(GaapServerInfoDao.class);
        registerDaoClass(GaapTaxiWayDao.class);
        registerDaoClass(GaapTlofDao.class);
        registerDaoClass(GaapTrackDao.class);
        registerDaoClass(GaapTrackAirportDao.class);
        registerDaoClass(GaapVersionDao.class);
        registerDaoClass(GaapperipheralDao.class);
        registerDaoClass(LineDao.class);
        registerDaoClass(LinePointDao.class);
        registerDaoClass(MachineModelDao.class);
        registerDaoClass(MachineModelPublicDao.class);
        registerDaoClass(MachineModelQuickDao.class);
        registerDaoClass(NaipAdHpDao.class);
        registerDaoClass(NaipAirportPinLvDao.class);
        registerDaoClass(NaipAirspaceDao.class);
        registerDaoClass(NaipAirspaceBorderVertexDao.class);
        registerDaoClass(NaipAirspaceClassDao.class);
        registerDaoClass(NaipAirspaceRadioDao.class);
        registerDaoClass(NaipControlledDao.class);
        registerDaoClass(NaipControlledBorderVertexDao.class);
        registerDaoClass(NaipControlledClassDao.class);
        registerDaoClass(NaipControlledRadioDao.class);
        registerDaoClass(NaipDesignatedPointDao.class);
        registerDaoClass(NaipEnRouteRteDao.class);
        registerDaoClass(NaipJsonDataDao.class);
        registerDaoClass(NaipNDBDao.class);
        registerDaoClass(NaipNavigationDao.class);
        registerDaoClass(NaipPinLvDao.class);
        registerDaoClass(NaipRestrictedDao.class);
        registerDaoClass(NaipRestrictedBorderVertexDao.class);
        registerDaoClass(NaipRestrictedClassDao.class);
        registerDaoClass(NaipRestrictedRadioDao.class);
        registerDaoClass(NaipRouteHoldingDao.class);
        registerDaoClass(NaipRteSegDao.class);
        registerDaoClass(NaipRwyDao.class);
        registerDaoClass(NaipRwyChartDao.class);
        registerDaoClass(NaipRwyDirectionDao.class);
        registerDaoClass(NaipSegmentDao.class);
        registerDaoClass(NaipVORDao.class);
        registerDaoClass(NaipVersionDao.class);
        registerDaoClass(PointDao.class);
        registerDaoClass(RegionDao.class);
        registerDaoClass(RegionPointDao.class);
        registerDaoClass(SpecialDao.class);
        registerDaoClass(SpecialDetermineDao.class);
        registerDaoClass(SpecialDisposalDao.class);
        registerDaoClass(SpecialPhenomenonDao.class);
        registerDaoClass(SpecialTreatmentDao.class);
        registerDaoClass(SpecialTreatmentItemDao.class);
        registerDaoClass(SyncVerDao.class);
        registerDaoClass(SysDepartDao.class);
        registerDaoClass(SysDictDao.class);
        registerDaoClass(SysDictItemDao.class);
        registerDaoClass(SysRoleDao.class);
        registerDaoClass(SysUserDao.class);
        registerDaoClass(SysUserDepartDao.class);
        registerDaoClass(SysUserRoleDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(VorDao.class);
        registerDaoClass(WeatherDao.class);
        registerDaoClass(SpecialDispositionDetailDao.class);
        registerDaoClass(TrackDao.class);
        registerDaoClass(TrackPointDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The Session identity scope keeps loaded entities in a per-session cache keyed by primary
        // key. Loading the same row twice in one session therefore returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example IdentityScopeType.None to skip
        // the per-session entity cache.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
