/*
 * Keeps the listed tables of a greenDAO database across schema version changes, so the generated
 * DevOpenHelper does not simply drop them. The encrypted flag, fixed at construction, picks one of
 * two upgrade paths. Encrypted databases go through MigrationHelper.migrate in onUpgrade(Database,
 * ...), and plain ones go through GreenDaoCompatibleUpdateHelper.compatibleUpdate in
 * onUpgrade(SQLiteDatabase, ...). Both paths receive the same list of DAO classes, so a DAO added
 * to the schema must be added to both lists or that path will not be given its table. Each step is
 * logged through LogUtil2 at error level.
 */
package com.brilator.module.di.persistence.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brilator.entities.dao.DaoMaster;
import com.brilator.entities.dao.DownLoadDataRecordDao;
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
import com.brilator.entities.dao.SyncVerDao;
import com.brilator.entities.dao.VorDao;
import com.brilator.utils.LogUtil2;
import org.greenrobot.greendao.database.Database;

/**
 * Extending DevOpenHelper keeps greenDAO's table creation for a fresh database; only upgrade
 * handling is replaced here.
 */
public class AirportDaoDbHelper extends DaoMaster.DevOpenHelper {

    private String TAG = "AirportDaoDbHelper";
    /**
     * Defaults to false, so helpers built with the two- or three-argument constructors take the
     * plain compatibleUpdate path.
     */
    private boolean encrypted;

    public AirportDaoDbHelper(Context context, String name) {
        super(context, name);
    }

    public AirportDaoDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
    /**
     * This is the only constructor that can set encrypted. Without true, the Database overload
     * below skips migration entirely.
     */
    public AirportDaoDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, boolean encrypted) {
        super(context, name, factory);
        this.encrypted = encrypted;
    }

    // Encrypted databases are migrated here; plain ones in onUpgrade(SQLiteDatabase, ...)
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Overrides the DevOpenHelper version without calling super, so its drop-and-recreate
        // never runs. For a plain helper this method does nothing beyond logging the old and new
        // versions.
        LogUtil2.errorTagged(TAG, "onUpgrade Database ----" + oldVersion + "---先前和更新之后的版本---" + newVersion + "----");
        if (encrypted){
            // migrate receives two callbacks plus the DAO class list. The callbacks are its only
            // way to create and drop tables, and both go through DaoMaster.
            MigrationHelper.migrate(db, new MigrationHelper.TableCallback() {
                @Override
                public void onCreateAllTables(Database db, boolean ifNotExists) {
                    LogUtil2.errorTagged(TAG, "onCreateAllTables ifNotExists:" + ifNotExists);
                    // The ifNotExists argument is ignored and true is always passed, so tables
                    // that already exist do not make the create step fail. DaoMaster works over
                    // its whole schema, not just the classes listed below.
                    DaoMaster.createAllTables(db, true);
                }
                @Override
                public void onDropAllTables(Database db, boolean ifNotExists) {
                    LogUtil2.errorTagged(TAG, "onDropAllTables ifNotExists:" + ifNotExists);
                    // The flag is forwarded unchanged, unlike the create callback above.
                    DaoMaster.dropAllTables(db, ifNotExists);
                }
            },DownLoadDataRecordDao.class, GaapAirportDao.class, GaapHeliportDao.class, GaapJsonDataDao.class, GaapOtherInfoDao.class,
                    GaapperipheralDao.class, GaapServerInfoDao.class, GaapTaxiWayDao.class, GaapTlofDao.class,
                    GaapTrackAirportDao.class, GaapTrackDao.class, GaapVersionDao.class, NaipAdHpDao.class, NaipAirportPinLvDao.class,
                    NaipAirspaceBorderVertexDao.class, NaipAirspaceClassDao.class,
                    NaipAirspaceDao.class, NaipAirspaceRadioDao.class, NaipControlledBorderVertexDao.class, NaipControlledClassDao.class,
                    NaipControlledDao.class, NaipControlledRadioDao.class, NaipDesignatedPointDao.class, NaipEnRouteRteDao.class, NaipJsonDataDao.class,
                    NaipNavigationDao.class, NaipNDBDao.class, NaipPinLvDao.class, NaipRestrictedBorderVertexDao.class,
                    NaipRestrictedClassDao.class, NaipRestrictedDao.class, NaipRestrictedRadioDao.class, NaipRouteHoldingDao.class,
                    NaipRteSegDao.class, NaipRwyChartDao.class, NaipRwyDao.class, NaipRwyDirectionDao.class,
                    NaipSegmentDao.class, NaipVersionDao.class, NaipVORDao.class, SyncVerDao.class, VorDao.class);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // In greenDAO the base implementation wraps db and dispatches to onUpgrade(Database, ...)
        // above. Whenever the body below runs, encrypted is false, so that dispatch only logs, and
        // the work for plain databases is the compatibleUpdate call.
        super.onUpgrade(db, oldVersion, newVersion);
        LogUtil2.errorTagged(TAG, "----" + oldVersion + "---先前和更新之后的版本---" + newVersion + "----");
        // Keeps the plain path from running for a helper built for an encrypted database, so the
        // two migration routes never both run.
        if (!encrypted){
            LogUtil2.errorTagged(TAG, "进行数据库升级");
            // The callback only writes logs. Nothing in this method reacts to a failed update: it
            // neither retries nor throws.
            new GreenDaoCompatibleUpdateHelper().setCallBack(new GreenDaoCompatibleUpdateHelper.GreenDaoCompatibleUpdateCallBack() {
                @Override
                public void onFailedLog(String log) {
                    LogUtil2.errorTagged(TAG, "升级失败日志 ===> " + log);
                }
                @Override
                public void onFinalSuccess() {
                    LogUtil2.errorTagged(TAG, "进行数据库升级 ===> " + "成功");
                }
            }).compatibleUpdate(db, DownLoadDataRecordDao.class, GaapAirportDao.class, GaapHeliportDao.class, GaapJsonDataDao.class, GaapOtherInfoDao.class,
                    GaapperipheralDao.class, GaapServerInfoDao.class, GaapTaxiWayDao.class, GaapTlofDao.class,
                    GaapTrackAirportDao.class, GaapTrackDao.class, GaapVersionDao.class, NaipAdHpDao.class, NaipAirportPinLvDao.class,
                    NaipAirspaceBorderVertexDao.class, NaipAirspaceClassDao.class,
                    NaipAirspaceDao.class, NaipAirspaceRadioDao.class, NaipControlledBorderVertexDao.class, NaipControlledClassDao.class,
                    NaipControlledDao.class, NaipControlledRadioDao.class, NaipDesignatedPointDao.class, NaipEnRouteRteDao.class, NaipJsonDataDao.class,
                    NaipNavigationDao.class, NaipNDBDao.class, NaipPinLvDao.class, NaipRestrictedBorderVertexDao.class,
                    NaipRestrictedClassDao.class, NaipRestrictedDao.class, NaipRestrictedRadioDao.class, NaipRouteHoldingDao.class,
                    NaipRteSegDao.class, NaipRwyChartDao.class, NaipRwyDao.class, NaipRwyDirectionDao.class,
                    NaipSegmentDao.class, NaipVersionDao.class, NaipVORDao.class, SyncVerDao.class, VorDao.class);
            // Logged once compatibleUpdate returns, whether or not onFinalSuccess was called, so
            // it does not by itself mean the update succeeded.
            LogUtil2.errorTagged(TAG, "进行数据库升级--完成");
        }
    }

}
