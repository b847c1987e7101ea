/*
 * Keeps the tables of a greenDAO database across schema version changes, instead of the
 * DevOpenHelper default of dropping every table. The encrypted flag, chosen at construction,
 * decides the path. Encrypted databases migrate through MigrationHelper.migrate in
 * onUpgrade(Database, ...), and plain ones through GreenDaoCompatibleUpdateHelper.compatibleUpdate
 * in onUpgrade(SQLiteDatabase, ...). The two calls carry identical DAO class lists that must be
 * edited together. These lists contain every DAO that AirportDaoDbHelper passes, plus many more,
 * and both helpers build on the same DaoMaster.
 */
package com.brilator.module.di.persistence.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brilator.entities.dao.AircraftDao;
import com.brilator.entities.dao.AircraftModelDao;
import com.brilator.entities.dao.BookDao;
import com.brilator.entities.dao.CheckAircraftsBeanDao;
import com.brilator.entities.dao.CheckSheetBeanDao;
import com.brilator.entities.dao.CheckSheetDao;
import com.brilator.entities.dao.CheckSheetDetailBeanDao;
import com.brilator.entities.dao.CheckSheetItemDao;
import com.brilator.entities.dao.ChecklistDao;
import com.brilator.entities.dao.ChecklistItemDao;
import com.brilator.entities.dao.DaoMaster;
import com.brilator.entities.dao.DownLoadDataRecordDao;
import com.brilator.entities.dao.FlightLogDao;
import com.brilator.entities.dao.FlightPlanDao;
import com.brilator.entities.dao.FlightPlanPointDao;
import com.brilator.entities.dao.FlyHandbookDao;
import com.brilator.entities.dao.FssAirPlaneDao;
import com.brilator.entities.dao.FssFlyAreaDao;
import com.brilator.entities.dao.FssFlyLineDao;
import com.brilator.entities.dao.FssBrateRixDao;
import com.brilator.entities.dao.GaapAirportDao;
import com.brilator.entities.dao.GaapHeliportDao;
import com.brilator.entities.dao.GaapJsonDataDao;
import com.brilator.entities.dao.GaapOtherInfoDao;
import com.brilator.entities.dao.GaapServerInfoDao;
import com.brilator.entities.dao.GaapTaxiWayDao;
import com.brilator.entities.dao.GaapTlofDao;
import com.brilator.entities.dao.GaapTrackAirportDao;
import com.brilator.entities.dao.GaapTrackDao;
import com.brilator.entities.dao.GaapVersionDao;
import com.brilator.entities.dao.GaapperipheralDao;
import com.brilator.entities.dao.LineDao;
import com.brilator.entities.dao.LinePointDao;
import com.brilator.entities.dao.MachineModelDao;
import com.brilator.entities.dao.MachineModelPublicDao;
import com.brilator.entities.dao.MachineModelQuickDao;
import com.brilator.entities.dao.NaipAdHpDao;
import com.brilator.entities.dao.NaipAirportPinLvDao;
import com.brilator.entities.dao.NaipAirspaceBorderVertexDao;
import com.brilator.entities.dao.NaipAirspaceClassDao;
import com.brilator.entities.dao.NaipAirspaceDao;
import com.brilator.entities.dao.NaipAirspaceRadioDao;
import com.brilator.entities.dao.NaipControlledBorderVertexDao;
import com.brilator.entities.dao.NaipControlledClassDao;
import com.brilator.entities.dao.NaipControlledDao;
import com.brilator.entities.dao.NaipControlledRadioDao;
import com.brilator.entities.dao.NaipDesignatedPointDao;
import com.brilator.entities.dao.NaipEnRouteRteDao;
import com.brilator.entities.dao.NaipJsonDataDao;
import com.brilator.entities.dao.NaipNDBDao;
import com.brilator.entities.dao.NaipNavigationDao;
import com.brilator.entities.dao.NaipPinLvDao;
import com.brilator.entities.dao.NaipRestrictedBorderVertexDao;
import com.brilator.entities.dao.NaipRestrictedClassDao;
import com.brilator.entities.dao.NaipRestrictedDao;
import com.brilator.entities.dao.NaipRestrictedRadioDao;
import com.brilator.entities.dao.NaipRouteHoldingDao;
import com.brilator.entities.dao.NaipRteSegDao;
import com.brilator.entities.dao.NaipRwyChartDao;
import com.brilator.entities.dao.NaipRwyDao;
import com.brilator.entities.dao.NaipRwyDirectionDao;
import com.brilator.entities.dao.NaipSegmentDao;
import com.brilator.entities.dao.NaipVORDao;
import com.brilator.entities.dao.NaipVersionDao;
import com.brilator.entities.dao.PointDao;
import com.brilator.entities.dao.RegionDao;
import com.brilator.entities.dao.RegionPointDao;
import com.brilator.entities.dao.SpecialAircraftsBeanDao;
import com.brilator.entities.dao.SpecialDao;
import com.brilator.entities.dao.SpecialDetermineDao;
import com.brilator.entities.dao.SpecialDisposalDao;
import com.brilator.entities.dao.SpecialDispositionDetailDao;
import com.brilator.entities.dao.SpecialPhenomenonDao;
import com.brilator.entities.dao.SpecialTreatmentBeanDao;
import com.brilator.entities.dao.SpecialTreatmentDao;
import com.brilator.entities.dao.SpecialTreatmentItemDao;
import com.brilator.entities.dao.SyncVerDao;
import com.brilator.entities.dao.SysDepartDao;
import com.brilator.entities.dao.SysDictDao;
import com.brilator.entities.dao.SysDictItemDao;
import com.brilator.entities.dao.SysRoleDao;
import com.brilator.entities.dao.SysUserDao;
import com.brilator.entities.dao.SysUserDepartDao;
import com.brilator.entities.dao.SysUserRoleDao;
import com.brilator.entities.dao.TimeCalculationBeanDao;
import com.brilator.entities.dao.TrackDao;
import com.brilator.entities.dao.TrackPointDao;
import com.brilator.entities.dao.UserCheckSheetBeanDao;
import com.brilator.entities.dao.UserDao;
import com.brilator.entities.dao.VorDao;
import com.brilator.entities.dao.WeatherBeanDao;
import com.brilator.entities.dao.WeatherDao;
import com.brilator.utils.LogUtil2;
import org.greenrobot.greendao.database.Database;

/**
 * The DevOpenHelper base keeps greenDAO's creation of all tables when the database is first made;
 * only the upgrade overloads are replaced.
 */
public class EFBGreenDaoDbHelper extends DaoMaster.DevOpenHelper {
    /**
     * Stays false unless the four-argument constructor sets it. It decides which onUpgrade
     * overload does the migrating and which one only logs.
     */
    private boolean encrypted;

    /**
     * Leaves encrypted false, so any upgrade of a database opened through this helper takes the
     * plain compatibleUpdate path.
     */
    public EFBGreenDaoDbHelper(Context context, String name) {
        super(context, name);
    }
    /**
     * There is no three-argument form, so a custom cursor factory can only be supplied together
     * with an explicit encrypted value.
     */
    public EFBGreenDaoDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, boolean encrypted) {
        super(context, name, factory);
        this.encrypted = encrypted;
    }

    // Encrypted databases are migrated here; plain ones in onUpgrade(SQLiteDatabase, ...)
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Overriding without calling super removes DevOpenHelper's drop-and-recreate. With
        // encrypted false, this method does nothing beyond this log line, which records the old
        // and new schema versions.
        LogUtil2.errorTagged("EFBGreenDaoDbHelper", "onUpgrade Database ----" + oldVersion + "---先前和更新之后的版本---" + newVersion + "----");
        // Only encrypted helpers migrate here. Plain helpers rely on the SQLiteDatabase overload
        // so that no database is migrated twice.
        if (encrypted){
            // The class list after the callback object must match the one given to
            // compatibleUpdate below. A DAO left out of either list is not handed to that path, so
            // adding an entity means editing both lists.
            MigrationHelper.migrate(db, new MigrationHelper.TableCallback() {
                @Override
                public void onCreateAllTables(Database db, boolean ifNotExists) {
                    LogUtil2.errorTagged("EFBGreenDaoDbHelper", "onCreateAllTables ifNotExists:" + ifNotExists);
                    // Always passes true whatever ifNotExists holds, so tables already present do
                    // not make the create statements fail. DaoMaster creates across its whole
                    // schema rather than only the classes listed below.
                    DaoMaster.createAllTables(db, true);
                }
                @Override
                public void onDropAllTables(Database db, boolean ifNotExists) {
                    LogUtil2.errorTagged("EFBGreenDaoDbHelper", "onDropAllTables ifNotExists:" + ifNotExists);
                    // The flag is passed on as given, so whether a missing table is tolerated here
                    // is up to the caller of this callback.
                    DaoMaster.dropAllTables(db, ifNotExists);
                }
            },AircraftDao.class, AircraftModelDao.class, BookDao.class, CheckAircraftsBeanDao.class, ChecklistDao.class,
                    ChecklistItemDao.class, CheckSheetBeanDao.class, CheckSheetDao.class, CheckSheetDetailBeanDao.class, CheckSheetItemDao.class,
                    DownLoadDataRecordDao.class, FlightLogDao.class, FlightPlanDao.class, FlightPlanPointDao.class,
                    FlyHandbookDao.class, FssAirPlaneDao.class, FssFlyAreaDao.class, FssFlyLineDao.class, FssBrateRixDao.class,
                    GaapAirportDao.class, GaapHeliportDao.class, GaapJsonDataDao.class, GaapOtherInfoDao.class,
                    GaapperipheralDao.class, GaapServerInfoDao.class, GaapTaxiWayDao.class, GaapTlofDao.class,
                    GaapTrackAirportDao.class, GaapTrackDao.class, GaapVersionDao.class, LineDao.class,
                    LinePointDao.class, MachineModelDao.class, MachineModelPublicDao.class, MachineModelQuickDao.class,
                    NaipAdHpDao.class, NaipAirportPinLvDao.class, NaipAirspaceBorderVertexDao.class, NaipAirspaceClassDao.class,
                    NaipAirspaceDao.class, NaipAirspaceRadioDao.class, NaipControlledBorderVertexDao.class, NaipControlledClassDao.class,
                    NaipControlledDao.class, NaipControlledRadioDao.class, NaipDesignatedPointDao.class, NaipEnRouteRteDao.class, NaipJsonDataDao.class,
                    NaipNavigationDao.class, NaipNDBDao.class, NaipPinLvDao.class, NaipRestrictedBorderVertexDao.class,
                    NaipRestrictedClassDao.class, NaipRestrictedDao.class, NaipRestrictedRadioDao.class, NaipRouteHoldingDao.class,
                    NaipRteSegDao.class, NaipRwyChartDao.class, NaipRwyDao.class, NaipRwyDirectionDao.class,
                    NaipSegmentDao.class, NaipVersionDao.class, NaipVORDao.class, PointDao.class, RegionDao.class, RegionPointDao.class,
                    SpecialAircraftsBeanDao.class, SpecialDao.class, SpecialDetermineDao.class, SpecialDisposalDao.class, SpecialDispositionDetailDao.class,
                    SpecialPhenomenonDao.class, SpecialTreatmentBeanDao.class, SpecialTreatmentDao.class, SpecialTreatmentItemDao.class, SyncVerDao.class,
                    SysDepartDao.class, SysDictDao.class, SysDictItemDao.class, SysRoleDao.class, SysUserDao.class, SysUserDepartDao.class,
                    SysUserRoleDao.class, TimeCalculationBeanDao.class, TrackDao.class, TrackPointDao.class, UserCheckSheetBeanDao.class, UserDao.class, VorDao.class,
                    WeatherBeanDao.class, WeatherDao.class);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // In greenDAO the base call wraps db and reaches onUpgrade(Database, ...) above. Since
        // encrypted is false whenever the body below runs, that call only logs, leaving
        // compatibleUpdate to do the actual work.
        super.onUpgrade(db, oldVersion, newVersion);
        // The log label differs from the Database overload's, so the log shows which overload ran.
        LogUtil2.errorTagged("EFBGreenDaoDbHelper", "onUpgrade SQLiteDatabase ----" + oldVersion + "---先前和更新之后的版本---" + newVersion + "----");
        // Keeps the plain path from running when the helper was built for an encrypted database,
        // whose migration happens in the other overload.
        if (!encrypted){
            LogUtil2.errorTagged("EFBGreenDaoDbHelper", "进行数据库升级");
            // A fresh update helper is made on each upgrade, and its callback only writes logs.
            // This method takes no further action on a failure, so the database open continues
            // whatever the outcome.
            new GreenDaoCompatibleUpdateHelper().setCallBack(new GreenDaoCompatibleUpdateHelper.GreenDaoCompatibleUpdateCallBack() {
                @Override
                public void onFailedLog(String log) {
                    // Failure details arrive as a single string and are only logged; nothing is
                    // rolled back or retried here.
                    LogUtil2.errorTagged("EFBGreenDaoDbHelper", "升级失败日志 ===> " + log);
                }

                @Override
                public void onFinalSuccess() {
                    // Only logs. No state in this class records that the update succeeded.
                    LogUtil2.errorTagged("EFBGreenDaoDbHelper", "进行数据库升级 ===> " + "成功");
                }
            }).compatibleUpdate(db,AircraftDao.class, AircraftModelDao.class, BookDao.class, CheckAircraftsBeanDao.class, ChecklistDao.class,
                    ChecklistItemDao.class, CheckSheetBeanDao.class, CheckSheetDao.class, CheckSheetDetailBeanDao.class, CheckSheetItemDao.class,
                    DownLoadDataRecordDao.class, FlightLogDao.class, FlightPlanDao.class, FlightPlanPointDao.class,
                    FlyHandbookDao.class, FssAirPlaneDao.class, FssFlyAreaDao.class, FssFlyLineDao.class, FssBrateRixDao.class,
                    GaapAirportDao.class, GaapHeliportDao.class, GaapJsonDataDao.class, GaapOtherInfoDao.class,
                    GaapperipheralDao.class, GaapServerInfoDao.class, GaapTaxiWayDao.class, GaapTlofDao.class,
                    GaapTrackAirportDao.class, GaapTrackDao.class, GaapVersionDao.class, LineDao.class,
                    LinePointDao.class, MachineModelDao.class, MachineModelPublicDao.class, MachineModelQuickDao.class,
                    NaipAdHpDao.class, NaipAirportPinLvDao.class, NaipAirspaceBorderVertexDao.class, NaipAirspaceClassDao.class,
                    NaipAirspaceDao.class, NaipAirspaceRadioDao.class, NaipControlledBorderVertexDao.class, NaipControlledClassDao.class,
                    NaipControlledDao.class, NaipControlledRadioDao.class, NaipDesignatedPointDao.class, NaipEnRouteRteDao.class, NaipJsonDataDao.class,
                    NaipNavigationDao.class, NaipNDBDao.class, NaipPinLvDao.class, NaipRestrictedBorderVertexDao.class,
                    NaipRestrictedClassDao.class, NaipRestrictedDao.class, NaipRestrictedRadioDao.class, NaipRouteHoldingDao.class,
                    NaipRteSegDao.class, NaipRwyChartDao.class, NaipRwyDao.class, NaipRwyDirectionDao.class,
                    NaipSegmentDao.class, NaipVersionDao.class, NaipVORDao.class, PointDao.class, RegionDao.class, RegionPointDao.class,
                    SpecialAircraftsBeanDao.class, SpecialDao.class, SpecialDetermineDao.class, SpecialDisposalDao.class, SpecialDispositionDetailDao.class,
                    SpecialPhenomenonDao.class, SpecialTreatmentBeanDao.class, SpecialTreatmentDao.class, SpecialTreatmentItemDao.class, SyncVerDao.class,
                    SysDepartDao.class, SysDictDao.class, SysDictItemDao.class, SysRoleDao.class, SysUserDao.class, SysUserDepartDao.class,
                    SysUserRoleDao.class, TimeCalculationBeanDao.class, TrackDao.class, TrackPointDao.class, UserCheckSheetBeanDao.class, UserDao.class, VorDao.class,
                    WeatherBeanDao.class, WeatherDao.class);
            // Written after compatibleUpdate returns, even if onFailedLog was the callback that
            // fired, so this line alone does not mean the upgrade succeeded.
            LogUtil2.errorTagged("EFBGreenDaoDbHelper", "进行数据库升级--完成");
        }

    }

}
