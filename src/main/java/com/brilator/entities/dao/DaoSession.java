/*
 * Builds one data-access object for each stored class on top of a single database handle, so
 * callers can reach every table through one session object. The constructor works in three fixed
 * passes. First, for each table it copies the shared DaoConfig from the supplied map and gives the
 * copy an identity scope of the requested type. Second, it builds the DAO on that copy, with this
 * session as its owner. Third, it registers the DAO under its entity class, so the generic methods
 * of AbstractDaoSession can find it. The DaoConfig copies are the state that the DAOs and clear()
 * share: each DAO caches loaded objects in its copy's identity scope, and clear() empties those
 * scopes. The getters return the same DAO instances for the whole life of the session.
 */
package com.brilator.entities.dao;

import com.brilator.beans.CheckAircraftsBean;
import com.brilator.beans.CheckSheetBean;
import com.brilator.beans.CheckSheetDetailBean;
import com.brilator.beans.SpecialAircraftsBean;
import com.brilator.beans.SpecialTreatmentBean;
import com.brilator.beans.TimeCalculationBean;
import com.brilator.beans.UserCheckSheetBean;
import com.brilator.beans.WeatherBean;
import com.brilator.entities.Aircraft;
import com.brilator.entities.AircraftModel;
import com.brilator.entities.Book;
import com.brilator.entities.CheckSheet;
import com.brilator.entities.CheckSheetItem;
import com.brilator.entities.Checklist;
import com.brilator.entities.ChecklistItem;
import com.brilator.entities.DownLoadDataRecord;
import com.brilator.entities.FlightLog;
import com.brilator.entities.FlightPlan;
import com.brilator.entities.FlightPlanPoint;
import com.brilator.entities.FlyHandbook;
import com.brilator.entities.FssAirPlane;
import com.brilator.entities.FssFlyArea;
import com.brilator.entities.FssFlyLine;
import com.brilator.entities.FssBrateRix;
import com.brilator.entities.GaapAirport;
import com.brilator.entities.GaapHeliport;
import com.brilator.entities.GaapJsonData;
import com.brilator.entities.GaapOtherInfo;
import com.brilator.entities.GaapServerInfo;
import com.brilator.entities.GaapTaxiWay;
import com.brilator.entities.GaapTlof;
import com.brilator.entities.GaapTrack;
import com.brilator.entities.GaapTrackAirport;
import com.brilator.entities.GaapVersion;
import com.brilator.entities.Gaapperipheral;
import com.brilator.entities.Line;
import com.brilator.entities.LinePoint;
import com.brilator.entities.MachineModel;
import com.brilator.entities.MachineModelPublic;
import com.brilator.entities.MachineModelQuick;
import com.brilator.entities.NaipAdHp;
import com.brilator.entities.NaipAirportPinLv;
import com.brilator.entities.NaipAirspace;
import com.brilator.entities.NaipAirspaceBorderVertex;
import com.brilator.entities.NaipAirspaceClass;
import com.brilator.entities.NaipAirspaceRadio;
import com.brilator.entities.NaipControlled;
import com.brilator.entities.NaipControlledBorderVertex;
import com.brilator.entities.NaipControlledClass;
import com.brilator.entities.NaipControlledRadio;
import com.brilator.entities.NaipDesignatedPoint;
import com.brilator.entities.NaipEnRouteRte;
import com.brilator.entities.NaipJsonData;
import com.brilator.entities.NaipNDB;
import com.brilator.entities.NaipNavigation;
import com.brilator.entities.NaipPinLv;
import com.brilator.entities.NaipRestricted;
import com.brilator.entities.NaipRestrictedBorderVertex;
import com.brilator.entities.NaipRestrictedClass;
import com.brilator.entities.NaipRestrictedRadio;
import com.brilator.entities.NaipRouteHolding;
import com.brilator.entities.NaipRteSeg;
import com.brilator.entities.NaipRwy;
import com.brilator.entities.NaipRwyChart;
import com.brilator.entities.NaipRwyDirection;
import com.brilator.entities.NaipSegment;
import com.brilator.entities.NaipVOR;
import com.brilator.entities.NaipVersion;
import com.brilator.entities.Point;
import com.brilator.entities.Region;
import com.brilator.entities.RegionPoint;
import com.brilator.entities.Special;
import com.brilator.entities.SpecialDetermine;
import com.brilator.entities.SpecialDisposal;
import com.brilator.entities.SpecialPhenomenon;
import com.brilator.entities.SpecialTreatment;
import com.brilator.entities.SpecialTreatmentItem;
import com.brilator.entities.SyncVer;
import com.brilator.entities.SysDepart;
import com.brilator.entities.SysDict;
import com.brilator.entities.SysDictItem;
import com.brilator.entities.SysRole;
import com.brilator.entities.SysUser;
import com.brilator.entities.SysUserDepart;
import com.brilator.entities.SysUserRole;
import com.brilator.entities.User;
import com.brilator.entities.Vor;
import com.brilator.entities.Weather;
import com.brilator.entities.eventBus.SpecialDispositionDetail;
import com.brilator.tracks.Track;
import com.brilator.tracks.TrackPoint;

import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (central session API).
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-table configuration copies owned only by this session. Each one is cloned from the
     * shared map entry in the constructor, so the identity scope it carries belongs to this
     * session. A second session built from the same map gets its own copies and therefore its own
     * caches. These fields are final, and after the constructor only clear() reads them again.
     */
    private final DaoConfig checkAircraftsBeanDaoConfig;
    private final DaoConfig checkSheetBeanDaoConfig;
    private final DaoConfig checkSheetDetailBeanDaoConfig;
    private final DaoConfig specialAircraftsBeanDaoConfig;
    private final DaoConfig specialTreatmentBeanDaoConfig;
    private final DaoConfig timeCalculationBeanDaoConfig;
    private final DaoConfig userCheckSheetBeanDaoConfig;
    private final DaoConfig weatherBeanDaoConfig;
    /**
     * The fields, the three constructor passes and clear() all list the tables in the same order,
     * which makes them easy to compare side by side. No step depends on another table's step, so
     * the order carries no meaning beyond that.
     */
    private final DaoConfig aircraftDaoConfig;
    private final DaoConfig aircraftModelDaoConfig;
    private final DaoConfig bookDaoConfig;
    private final DaoConfig checkSheetDaoConfig;
    private final DaoConfig checkSheetItemDaoConfig;
    private final DaoConfig checklistDaoConfig;
    private final DaoConfig checklistItemDaoConfig;
    private final DaoConfig downLoadDataRecordDaoConfig;
    private final DaoConfig flightLogDaoConfig;
    private final DaoConfig flightPlanDaoConfig;
    private final DaoConfig flightPlanPointDaoConfig;
    private final DaoConfig flyHandbookDaoConfig;
    private final DaoConfig fssAirPlaneDaoConfig;
    private final DaoConfig fssFlyAreaDaoConfig;
    private final DaoConfig fssFlyLineDaoConfig;
    /**
     * The DAO built on this config holds the same identity scope object that the config holds.
     * That is why calling clearIdentityScope on this field in clear() also empties the cache that
     * fssBrateRixDao reads when it loads rows.
     */
    private final DaoConfig fssBrateRixDaoConfig;
    private final DaoConfig gaapAirportDaoConfig;
    private final DaoConfig gaapHeliportDaoConfig;
    private final DaoConfig gaapJsonDataDaoConfig;
    private final DaoConfig gaapOtherInfoDaoConfig;
    private final DaoConfig gaapServerInfoDaoConfig;
    private final DaoConfig gaapTaxiWayDaoConfig;
    private final DaoConfig gaapTlofDaoConfig;
    private final DaoConfig gaapTrackDaoConfig;
    private final DaoConfig gaapTrackAirportDaoConfig;
    private final DaoConfig gaapVersionDaoConfig;
    private final DaoConfig gaapperipheralDaoConfig;
    private final DaoConfig lineDaoConfig;
    private final DaoConfig linePointDaoConfig;
    private final DaoConfig machineModelDaoConfig;
    private final DaoConfig machineModelPublicDaoConfig;
    private final DaoConfig machineModelQuickDaoConfig;
    private final DaoConfig naipAdHpDaoConfig;
    private final DaoConfig naipAirportPinLvDaoConfig;
    private final DaoConfig naipAirspaceDaoConfig;
    private final DaoConfig naipAirspaceBorderVertexDaoConfig;
    private final DaoConfig naipAirspaceClassDaoConfig;
    private final DaoConfig naipAirspaceRadioDaoConfig;
    private final DaoConfig naipControlledDaoConfig;
    private final DaoConfig naipControlledBorderVertexDaoConfig;
    private final DaoConfig naipControlledClassDaoConfig;
    private final DaoConfig naipControlledRadioDaoConfig;
    private final DaoConfig naipDesignatedPointDaoConfig;
    private final DaoConfig naipEnRouteRteDaoConfig;
    private final DaoConfig naipJsonDataDaoConfig;
    private final DaoConfig naipNDBDaoConfig;
    private final DaoConfig naipNavigationDaoConfig;
    private final DaoConfig naipPinLvDaoConfig;
    private final DaoConfig naipRestrictedDaoConfig;
    private final DaoConfig naipRestrictedBorderVertexDaoConfig;
    private final DaoConfig naipRestrictedClassDaoConfig;
    private final DaoConfig naipRestrictedRadioDaoConfig;
    private final DaoConfig naipRouteHoldingDaoConfig;
    private final DaoConfig naipRteSegDaoConfig;
    private final DaoConfig naipRwyDaoConfig;
    private final DaoConfig naipRwyChartDaoConfig;
    private final DaoConfig naipRwyDirectionDaoConfig;
    private final DaoConfig naipSegmentDaoConfig;
    private final DaoConfig naipVORDaoConfig;
    private final DaoConfig naipVersionDaoConfig;
    private final DaoConfig pointDaoConfig;
    private final DaoConfig regionDaoConfig;
    private final DaoConfig regionPointDaoConfig;
    private final DaoConfig specialDaoConfig;
    private final DaoConfig specialDetermineDaoConfig;
    private final DaoConfig specialDisposalDaoConfig;
    private final DaoConfig specialPhenomenonDaoConfig;
    private final DaoConfig specialTreatmentDaoConfig;
    private final DaoConfig specialTreatmentItemDaoConfig;
    private final DaoConfig syncVerDaoConfig;
    private final DaoConfig sysDepartDaoConfig;
    private final DaoConfig sysDictDaoConfig;
    private final DaoConfig sysDictItemDaoConfig;
    private final DaoConfig sysRoleDaoConfig;
    private final DaoConfig sysUserDaoConfig;
    private final DaoConfig sysUserDepartDaoConfig;
    private final DaoConfig sysUserRoleDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig vorDaoConfig;
    private final DaoConfig weatherDaoConfig;
    /**
     * Its entity class comes from the eventBus package rather than com.brilator.entities, but its
     * config is copied, initialized and cleared exactly like every other table's. The package an
     * entity lives in makes no difference to this handling.
     */
    private final DaoConfig specialDispositionDetailDaoConfig;
    private final DaoConfig trackDaoConfig;
    private final DaoConfig trackPointDaoConfig;

    /**
     * Every DAO is created once in the constructor and never replaced. A caller may therefore keep
     * the reference returned by a getter for as long as the session lives. Each DAO is bound to
     * this session and to the config copy stored in the matching field above.
     */
    private final CheckAircraftsBeanDao checkAircraftsBeanDao;
    private final CheckSheetBeanDao checkSheetBeanDao;
    private final CheckSheetDetailBeanDao checkSheetDetailBeanDao;
    private final SpecialAircraftsBeanDao specialAircraftsBeanDao;
    private final SpecialTreatmentBeanDao specialTreatmentBeanDao;
    private final TimeCalculationBeanDao timeCalculationBeanDao;
    private final UserCheckSheetBeanDao userCheckSheetBeanDao;
    /**
     * The DAO fields are typed by their concrete classes. Callers who go through the getters get
     * each table's own methods without a cast. The generic path through the session returns only
     * an AbstractDao, so it offers only the shared AbstractDao methods.
     */
    private final WeatherBeanDao weatherBeanDao;
    private final AircraftDao aircraftDao;
    private final AircraftModelDao aircraftModelDao;
    private final BookDao bookDao;
    private final CheckSheetDao checkSheetDao;
    private final CheckSheetItemDao checkSheetItemDao;
    private final ChecklistDao checklistDao;
    private final ChecklistItemDao checklistItemDao;
    private final DownLoadDataRecordDao downLoadDataRecordDao;
    private final FlightLogDao flightLogDao;
    private final FlightPlanDao flightPlanDao;
    private final FlightPlanPointDao flightPlanPointDao;
    private final FlyHandbookDao flyHandbookDao;
    private final FssAirPlaneDao fssAirPlaneDao;
    private final FssFlyAreaDao fssFlyAreaDao;
    private final FssFlyLineDao fssFlyLineDao;
    private final FssBrateRixDao fssBrateRixDao;
    private final GaapAirportDao gaapAirportDao;
    private final GaapHeliportDao gaapHeliportDao;
    private final GaapJsonDataDao gaapJsonDataDao;
    private final GaapOtherInfoDao gaapOtherInfoDao;
    private final GaapServerInfoDao gaapServerInfoDao;
    private final GaapTaxiWayDao gaapTaxiWayDao;
    private final GaapTlofDao gaapTlofDao;
    private final GaapTrackDao gaapTrackDao;
    private final GaapTrackAirportDao gaapTrackAirportDao;
    private final GaapVersionDao gaapVersionDao;
    private final GaapperipheralDao gaapperipheralDao;
    private final LineDao lineDao;
    private final LinePointDao linePointDao;
    private final MachineModelDao machineModelDao;
    private final MachineModelPublicDao machineModelPublicDao;
    private final MachineModelQuickDao machineModelQuickDao;
    private final NaipAdHpDao naipAdHpDao;
    private final NaipAirportPinLvDao naipAirportPinLvDao;
    private final NaipAirspaceDao naipAirspaceDao;
    private final NaipAirspaceBorderVertexDao naipAirspaceBorderVertexDao;
    private final NaipAirspaceClassDao naipAirspaceClassDao;
    private final NaipAirspaceRadioDao naipAirspaceRadioDao;
    private final NaipControlledDao naipControlledDao;
    private final NaipControlledBorderVertexDao naipControlledBorderVertexDao;
    private final NaipControlledClassDao naipControlledClassDao;
    private final NaipControlledRadioDao naipControlledRadioDao;
    private final NaipDesignatedPointDao naipDesignatedPointDao;
    private final NaipEnRouteRteDao naipEnRouteRteDao;
    private final NaipJsonDataDao naipJsonDataDao;
    private final NaipNDBDao naipNDBDao;
    private final NaipNavigationDao naipNavigationDao;
    private final NaipPinLvDao naipPinLvDao;
    private final NaipRestrictedDao naipRestrictedDao;
    private final NaipRestrictedBorderVertexDao naipRestrictedBorderVertexDao;
    private final NaipRestrictedClassDao naipRestrictedClassDao;
    private final NaipRestrictedRadioDao naipRestrictedRadioDao;
    private final NaipRouteHoldingDao naipRouteHoldingDao;
    private final NaipRteSegDao naipRteSegDao;
    private final NaipRwyDao naipRwyDao;
    private final NaipRwyChartDao naipRwyChartDao;
    private final NaipRwyDirectionDao naipRwyDirectionDao;
    private final NaipSegmentDao naipSegmentDao;
    private final NaipVORDao naipVORDao;
    private final NaipVersionDao naipVersionDao;
    private final PointDao pointDao;
    private final RegionDao regionDao;
    private final RegionPointDao regionPointDao;
    private final SpecialDao specialDao;
    private final SpecialDetermineDao specialDetermineDao;
    private final SpecialDisposalDao specialDisposalDao;
    private final SpecialPhenomenonDao specialPhenomenonDao;
    private final SpecialTreatmentDao specialTreatmentDao;
    private final SpecialTreatmentItemDao specialTreatmentItemDao;
    private final SyncVerDao syncVerDao;
    private final SysDepartDao sysDepartDao;
    private final SysDictDao sysDictDao;
    private final SysDictItemDao sysDictItemDao;
    private final SysRoleDao sysRoleDao;
    private final SysUserDao sysUserDao;
    private final SysUserDepartDao sysUserDepartDao;
    private final SysUserRoleDao sysUserRoleDao;
    private final UserDao userDao;
    private final VorDao vorDao;
    private final WeatherDao weatherDao;
    /**
     * This DAO sits with the others, although its entity class comes from the eventBus package.
     * Callers reach it through getSpecialDispositionDetailDao, just as they reach any other table.
     */
    private final SpecialDispositionDetailDao specialDispositionDetailDao;
    private final TrackDao trackDao;
    private final TrackPointDao trackPointDao;

    /**
     * Takes three arguments: the database that every DAO will run on, one identity scope type
     * applied to all tables alike, and a map from each DAO class to its shared DaoConfig. The map
     * must hold an entry for every DAO class named below. If a key is missing, get returns null
     * and the following clone call throws NullPointerException, so the session is never built. The
     * map's own configs are only read and copied here, never changed.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires super(db) to come first. It hands the database to AbstractDaoSession,
        // which keeps it for the session-wide methods such as transactions and the generic insert,
        // load and query calls.
        super(db);

        // Cloning gives this session a private DaoConfig, and the next line sets the identity
        // scope on that copy. Without the clone, every session built from the same map would set
        // its scope on one shared config. Each new session would then replace the scope that
        // earlier sessions' DAOs were expecting.
        checkAircraftsBeanDaoConfig = daoConfigMap.get(CheckAircraftsBeanDao.class).clone();
        // With IdentityScopeType.Session, the table gets a cache keyed by primary key, so loading
        // the same row twice through this session returns the same object. With
        // IdentityScopeType.None no cache is kept, and each load builds a fresh object. This call
        // has to run before the DAO is constructed in the second pass, because AbstractDao takes
        // its identity scope from the config when it is built.
        checkAircraftsBeanDaoConfig.initIdentityScope(type);

        checkSheetBeanDaoConfig = daoConfigMap.get(CheckSheetBeanDao.class).clone();
        checkSheetBeanDaoConfig.initIdentityScope(type);

        checkSheetDetailBeanDaoConfig = daoConfigMap.get(CheckSheetDetailBeanDao.class).clone();
        checkSheetDetailBeanDaoConfig.initIdentityScope(type);

        specialAircraftsBeanDaoConfig = daoConfigMap.get(SpecialAircraftsBeanDao.class).clone();
        specialAircraftsBeanDaoConfig.initIdentityScope(type);

        specialTreatmentBeanDaoConfig = daoConfigMap.get(SpecialTreatmentBeanDao.class).clone();
        specialTreatmentBeanDaoConfig.initIdentityScope(type);

        timeCalculationBeanDaoConfig = daoConfigMap.get(TimeCalculationBeanDao.class).clone();
        timeCalculationBeanDaoConfig.initIdentityScope(type);

        userCheckSheetBeanDaoConfig = daoConfigMap.get(UserCheckSheetBeanDao.class).clone();
        userCheckSheetBeanDaoConfig.initIdentityScope(type);

        weatherBeanDaoConfig = daoConfigMap.get(WeatherBeanDao.class).clone();
        // WeatherBean and Weather each get their own config and scope. Caching is per config, so
        // objects of the two classes never share a cache, even when a key value happens to be the
        // same in both tables.
        weatherBeanDaoConfig.initIdentityScope(type);

        aircraftDaoConfig = daoConfigMap.get(AircraftDao.class).clone();
        aircraftDaoConfig.initIdentityScope(type);

        aircraftModelDaoConfig = daoConfigMap.get(AircraftModelDao.class).clone();
        aircraftModelDaoConfig.initIdentityScope(type);

        bookDaoConfig = daoConfigMap.get(BookDao.class).clone();
        bookDaoConfig.initIdentityScope(type);

        checkSheetDaoConfig = daoConfigMap.get(CheckSheetDao.class).clone();
        checkSheetDaoConfig.initIdentityScope(type);

        checkSheetItemDaoConfig = daoConfigMap.get(CheckSheetItemDao.class).clone();
        checkSheetItemDaoConfig.initIdentityScope(type);

        checklistDaoConfig = daoConfigMap.get(ChecklistDao.class).clone();
        checklistDaoConfig.initIdentityScope(type);

        checklistItemDaoConfig = daoConfigMap.get(ChecklistItemDao.class).clone();
        checklistItemDaoConfig.initIdentityScope(type);

        downLoadDataRecordDaoConfig = daoConfigMap.get(DownLoadDataRecordDao.class).clone();
        downLoadDataRecordDaoConfig.initIdentityScope(type);

        // The map lookups use DAO classes from this same package, which is why only the entity
        // classes need the imports at the top. A DAO class placed in another package would need an
        // import here as well.
        flightLogDaoConfig = daoConfigMap.get(FlightLogDao.class).clone();
        flightLogDaoConfig.initIdentityScope(type);

        flightPlanDaoConfig = daoConfigMap.get(FlightPlanDao.class).clone();
        flightPlanDaoConfig.initIdentityScope(type);

        flightPlanPointDaoConfig = daoConfigMap.get(FlightPlanPointDao.class).clone();
        flightPlanPointDaoConfig.initIdentityScope(type);

        flyHandbookDaoConfig = daoConfigMap.get(FlyHandbookDao.class).clone();
        flyHandbookDaoConfig.initIdentityScope(type);

        fssAirPlaneDaoConfig = daoConfigMap.get(FssAirPlaneDao.class).clone();
        fssAirPlaneDaoConfig.initIdentityScope(type);

        fssFlyAreaDaoConfig = daoConfigMap.get(FssFlyAreaDao.class).clone();
        fssFlyAreaDaoConfig.initIdentityScope(type);

        fssFlyLineDaoConfig = daoConfigMap.get(FssFlyLineDao.class).clone();
        fssFlyLineDaoConfig.initIdentityScope(type);

        fssBrateRixDaoConfig = daoConfigMap.get(FssBrateRixDao.class).clone();
        fssBrateRixDaoConfig.initIdentityScope(type);

        // Every block repeats the same two steps. If a block skipped initIdentityScope, its DAO
        // would be built without the cache the other tables have. Under IdentityScopeType.Session,
        // loads from that one table would then keep returning fresh objects while every other
        // table returned cached ones.
        gaapAirportDaoConfig = daoConfigMap.get(GaapAirportDao.class).clone();
        gaapAirportDaoConfig.initIdentityScope(type);

        gaapHeliportDaoConfig = daoConfigMap.get(GaapHeliportDao.class).clone();
        gaapHeliportDaoConfig.initIdentityScope(type);

        gaapJsonDataDaoConfig = daoConfigMap.get(GaapJsonDataDao.class).clone();
        gaapJsonDataDaoConfig.initIdentityScope(type);

        gaapOtherInfoDaoConfig = daoConfigMap.get(GaapOtherInfoDao.class).clone();
        gaapOtherInfoDaoConfig.initIdentityScope(type);

        gaapServerInfoDaoConfig = daoConfigMap.get(GaapServerInfoDao.class).clone();
        gaapServerInfoDaoConfig.initIdentityScope(type);

        gaapTaxiWayDaoConfig = daoConfigMap.get(GaapTaxiWayDao.class).clone();
        gaapTaxiWayDaoConfig.initIdentityScope(type);

        gaapTlofDaoConfig = daoConfigMap.get(GaapTlofDao.class).clone();
        gaapTlofDaoConfig.initIdentityScope(type);

        gaapTrackDaoConfig = daoConfigMap.get(GaapTrackDao.class).clone();
        gaapTrackDaoConfig.initIdentityScope(type);

        gaapTrackAirportDaoConfig = daoConfigMap.get(GaapTrackAirportDao.class).clone();
        gaapTrackAirportDaoConfig.initIdentityScope(type);

        gaapVersionDaoConfig = daoConfigMap.get(GaapVersionDao.class).clone();
        gaapVersionDaoConfig.initIdentityScope(type);

        gaapperipheralDaoConfig = daoConfigMap.get(GaapperipheralDao.class).clone();
        gaapperipheralDaoConfig.initIdentityScope(type);

        lineDaoConfig = daoConfigMap.get(LineDao.class).clone();
        lineDaoConfig.initIdentityScope(type);

        linePointDaoConfig = daoConfigMap.get(LinePointDao.class).clone();
        linePointDaoConfig.initIdentityScope(type);

        machineModelDaoConfig = daoConfigMap.get(MachineModelDao.class).clone();
        machineModelDaoConfig.initIdentityScope(type);

        machineModelPublicDaoConfig = daoConfigMap.get(MachineModelPublicDao.class).clone();
        machineModelPublicDaoConfig.initIdentityScope(type);

        machineModelQuickDaoConfig = daoConfigMap.get(MachineModelQuickDao.class).clone();
        machineModelQuickDaoConfig.initIdentityScope(type);

        naipAdHpDaoConfig = daoConfigMap.get(NaipAdHpDao.class).clone();
        naipAdHpDaoConfig.initIdentityScope(type);

        naipAirportPinLvDaoConfig = daoConfigMap.get(NaipAirportPinLvDao.class).clone();
        naipAirportPinLvDaoConfig.initIdentityScope(type);

        // Each block touches only its own map entry and its own field. A new table can therefore
        // go anywhere in this pass, as long as it also appears in the DAO pass, the registration
        // pass and clear().
        naipAirspaceDaoConfig = daoConfigMap.get(NaipAirspaceDao.class).clone();
        naipAirspaceDaoConfig.initIdentityScope(type);

        naipAirspaceBorderVertexDaoConfig = daoConfigMap.get(NaipAirspaceBorderVertexDao.class).clone();
        naipAirspaceBorderVertexDaoConfig.initIdentityScope(type);

        naipAirspaceClassDaoConfig = daoConfigMap.get(NaipAirspaceClassDao.class).clone();
        naipAirspaceClassDaoConfig.initIdentityScope(type);

        naipAirspaceRadioDaoConfig = daoConfigMap.get(NaipAirspaceRadioDao.class).clone();
        naipAirspaceRadioDaoConfig.initIdentityScope(type);

        naipControlledDaoConfig = daoConfigMap.get(NaipControlledDao.class).clone();
        naipControlledDaoConfig.initIdentityScope(type);

        naipControlledBorderVertexDaoConfig = daoConfigMap.get(NaipControlledBorderVertexDao.class).clone();
        naipControlledBorderVertexDaoConfig.initIdentityScope(type);

        naipControlledClassDaoConfig = daoConfigMap.get(NaipControlledClassDao.class).clone();
        naipControlledClassDaoConfig.initIdentityScope(type);

        naipControlledRadioDaoConfig = daoConfigMap.get(NaipControlledRadioDao.class).clone();
        naipControlledRadioDaoConfig.initIdentityScope(type);

        naipDesignatedPointDaoConfig = daoConfigMap.get(NaipDesignatedPointDao.class).clone();
        naipDesignatedPointDaoConfig.initIdentityScope(type);

        naipEnRouteRteDaoConfig = daoConfigMap.get(NaipEnRouteRteDao.class).clone();
        naipEnRouteRteDaoConfig.initIdentityScope(type);

        naipJsonDataDaoConfig = daoConfigMap.get(NaipJsonDataDao.class).clone();
        naipJsonDataDaoConfig.initIdentityScope(type);

        naipNDBDaoConfig = daoConfigMap.get(NaipNDBDao.class).clone();
        naipNDBDaoConfig.initIdentityScope(type);

        naipNavigationDaoConfig = daoConfigMap.get(NaipNavigationDao.class).clone();
        naipNavigationDaoConfig.initIdentityScope(type);

        naipPinLvDaoConfig = daoConfigMap.get(NaipPinLvDao.class).clone();
        naipPinLvDaoConfig.initIdentityScope(type);

        naipRestrictedDaoConfig = daoConfigMap.get(NaipRestrictedDao.class).clone();
        naipRestrictedDaoConfig.initIdentityScope(type);

        naipRestrictedBorderVertexDaoConfig = daoConfigMap.get(NaipRestrictedBorderVertexDao.class).clone();
        naipRestrictedBorderVertexDaoConfig.initIdentityScope(type);

        naipRestrictedClassDaoConfig = daoConfigMap.get(NaipRestrictedClassDao.class).clone();
        naipRestrictedClassDaoConfig.initIdentityScope(type);

        naipRestrictedRadioDaoConfig = daoConfigMap.get(NaipRestrictedRadioDao.class).clone();
        naipRestrictedRadioDaoConfig.initIdentityScope(type);

        naipRouteHoldingDaoConfig = daoConfigMap.get(NaipRouteHoldingDao.class).clone();
        naipRouteHoldingDaoConfig.initIdentityScope(type);

        naipRteSegDaoConfig = daoConfigMap.get(NaipRteSegDao.class).clone();
        naipRteSegDaoConfig.initIdentityScope(type);

        naipRwyDaoConfig = daoConfigMap.get(NaipRwyDao.class).clone();
        naipRwyDaoConfig.initIdentityScope(type);

        naipRwyChartDaoConfig = daoConfigMap.get(NaipRwyChartDao.class).clone();
        naipRwyChartDaoConfig.initIdentityScope(type);

        naipRwyDirectionDaoConfig = daoConfigMap.get(NaipRwyDirectionDao.class).clone();
        naipRwyDirectionDaoConfig.initIdentityScope(type);

        naipSegmentDaoConfig = daoConfigMap.get(NaipSegmentDao.class).clone();
        naipSegmentDaoConfig.initIdentityScope(type);

        naipVORDaoConfig = daoConfigMap.get(NaipVORDao.class).clone();
        naipVORDaoConfig.initIdentityScope(type);

        naipVersionDaoConfig = daoConfigMap.get(NaipVersionDao.class).clone();
        naipVersionDaoConfig.initIdentityScope(type);

        pointDaoConfig = daoConfigMap.get(PointDao.class).clone();
        pointDaoConfig.initIdentityScope(type);

        regionDaoConfig = daoConfigMap.get(RegionDao.class).clone();
        regionDaoConfig.initIdentityScope(type);

        regionPointDaoConfig = daoConfigMap.get(RegionPointDao.class).clone();
        regionPointDaoConfig.initIdentityScope(type);

        specialDaoConfig = daoConfigMap.get(SpecialDao.class).clone();
        specialDaoConfig.initIdentityScope(type);

        specialDetermineDaoConfig = daoConfigMap.get(SpecialDetermineDao.class).clone();
        specialDetermineDaoConfig.initIdentityScope(type);

        specialDisposalDaoConfig = daoConfigMap.get(SpecialDisposalDao.class).clone();
        specialDisposalDaoConfig.initIdentityScope(type);

        specialPhenomenonDaoConfig = daoConfigMap.get(SpecialPhenomenonDao.class).clone();
        specialPhenomenonDaoConfig.initIdentityScope(type);

        specialTreatmentDaoConfig = daoConfigMap.get(SpecialTreatmentDao.class).clone();
        specialTreatmentDaoConfig.initIdentityScope(type);

        specialTreatmentItemDaoConfig = daoConfigMap.get(SpecialTreatmentItemDao.class).clone();
        specialTreatmentItemDaoConfig.initIdentityScope(type);

        // The same type argument is passed to every table. Caching is therefore either on for the
        // whole session or off for the whole session; this constructor offers no per-table choice.
        syncVerDaoConfig = daoConfigMap.get(SyncVerDao.class).clone();
        syncVerDaoConfig.initIdentityScope(type);

        sysDepartDaoConfig = daoConfigMap.get(SysDepartDao.class).clone();
        sysDepartDaoConfig.initIdentityScope(type);

        sysDictDaoConfig = daoConfigMap.get(SysDictDao.class).clone();
        sysDictDaoConfig.initIdentityScope(type);

        sysDictItemDaoConfig = daoConfigMap.get(SysDictItemDao.class).clone();
        sysDictItemDaoConfig.initIdentityScope(type);

        sysRoleDaoConfig = daoConfigMap.get(SysRoleDao.class).clone();
        sysRoleDaoConfig.initIdentityScope(type);

        sysUserDaoConfig = daoConfigMap.get(SysUserDao.class).clone();
        sysUserDaoConfig.initIdentityScope(type);

        sysUserDepartDaoConfig = daoConfigMap.get(SysUserDepartDao.class).clone();
        sysUserDepartDaoConfig.initIdentityScope(type);

        sysUserRoleDaoConfig = daoConfigMap.get(SysUserRoleDao.class).clone();
        sysUserRoleDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        vorDaoConfig = daoConfigMap.get(VorDao.class).clone();
        vorDaoConfig.initIdentityScope(type);

        weatherDaoConfig = daoConfigMap.get(WeatherDao.class).clone();
        weatherDaoConfig.initIdentityScope(type);

        // The map is keyed by DAO classes, such as SpecialDispositionDetailDao.class here. The
        // registration pass below is keyed by entity classes instead. The two maps must not be
        // confused when adding a table.
        specialDispositionDetailDaoConfig = daoConfigMap.get(SpecialDispositionDetailDao.class).clone();
        specialDispositionDetailDaoConfig.initIdentityScope(type);

        // The track entities live outside com.brilator.entities but follow the same
        // clone-then-initialize rule as every other table.
        trackDaoConfig = daoConfigMap.get(TrackDao.class).clone();
        trackDaoConfig.initIdentityScope(type);

        trackPointDaoConfig = daoConfigMap.get(TrackPointDao.class).clone();
        trackPointDaoConfig.initIdentityScope(type);
        
        // The second pass builds each DAO on the config copy prepared above and passes this
        // session as the DAO's owner. AbstractDao keeps that session and returns it from
        // getSession(), so code that holds only a DAO can still get back to the session and its
        // other DAOs.
        checkAircraftsBeanDao = new CheckAircraftsBeanDao(checkAircraftsBeanDaoConfig, this);
        checkSheetBeanDao = new CheckSheetBeanDao(checkSheetBeanDaoConfig, this);
        checkSheetDetailBeanDao = new CheckSheetDetailBeanDao(checkSheetDetailBeanDaoConfig, this);
        specialAircraftsBeanDao = new SpecialAircraftsBeanDao(specialAircraftsBeanDaoConfig, this);
        specialTreatmentBeanDao = new SpecialTreatmentBeanDao(specialTreatmentBeanDaoConfig, this);
        timeCalculationBeanDao = new TimeCalculationBeanDao(timeCalculationBeanDaoConfig, this);
        userCheckSheetBeanDao = new UserCheckSheetBeanDao(userCheckSheetBeanDaoConfig, this);
        weatherBeanDao = new WeatherBeanDao(weatherBeanDaoConfig, this);
        aircraftDao = new AircraftDao(aircraftDaoConfig, this);
        aircraftModelDao = new AircraftModelDao(aircraftModelDaoConfig, this);
        bookDao = new BookDao(bookDaoConfig, this);
        checkSheetDao = new CheckSheetDao(checkSheetDaoConfig, this);
        checkSheetItemDao = new CheckSheetItemDao(checkSheetItemDaoConfig, this);
        checklistDao = new ChecklistDao(checklistDaoConfig, this);
        checklistItemDao = new ChecklistItemDao(checklistItemDaoConfig, this);
        downLoadDataRecordDao = new DownLoadDataRecordDao(downLoadDataRecordDaoConfig, this);
        flightLogDao = new FlightLogDao(flightLogDaoConfig, this);
        flightPlanDao = new FlightPlanDao(flightPlanDaoConfig, this);
        flightPlanPointDao = new FlightPlanPointDao(flightPlanPointDaoConfig, this);
        flyHandbookDao = new FlyHandbookDao(flyHandbookDaoConfig, this);
        fssAirPlaneDao = new FssAirPlaneDao(fssAirPlaneDaoConfig, this);
        fssFlyAreaDao = new FssFlyAreaDao(fssFlyAreaDaoConfig, this);
        fssFlyLineDao = new FssFlyLineDao(fssFlyLineDaoConfig, this);
        fssBrateRixDao = new FssBrateRixDao(fssBrateRixDaoConfig, this);
        gaapAirportDao = new GaapAirportDao(gaapAirportDaoConfig, this);
        gaapHeliportDao = new GaapHeliportDao(gaapHeliportDaoConfig, this);
        gaapJsonDataDao = new GaapJsonDataDao(gaapJsonDataDaoConfig, this);
        gaapOtherInfoDao = new GaapOtherInfoDao(gaapOtherInfoDaoConfig, this);
        gaapServerInfoDao = new GaapServerInfoDao(gaapServerInfoDaoConfig, this);
        gaapTaxiWayDao = new GaapTaxiWayDao(gaapTaxiWayDaoConfig, this);
        gaapTlofDao = new GaapTlofDao(gaapTlofDaoConfig, this);
        gaapTrackDao = new GaapTrackDao(gaapTrackDaoConfig, this);
        gaapTrackAirportDao = new GaapTrackAirportDao(gaapTrackAirportDaoConfig, this);
        gaapVersionDao = new GaapVersionDao(gaapVersionDaoConfig, this);
        gaapperipheralDao = new GaapperipheralDao(gaapperipheralDaoConfig, this);
        lineDao = new LineDao(lineDaoConfig, this);
        linePointDao = new LinePointDao(linePointDaoConfig, this);
        machineModelDao = new MachineModelDao(machineModelDaoConfig, this);
        machineModelPublicDao = new MachineModelPublicDao(machineModelPublicDaoConfig, this);
        machineModelQuickDao = new MachineModelQuickDao(machineModelQuickDaoConfig, this);
        // The DAO fields are final, so Java requires the constructor to assign each one exactly
        // once. Adding a DAO field without a matching line in this pass is a compile error rather
        // than a silent null at run time.
        naipAdHpDao = new NaipAdHpDao(naipAdHpDaoConfig, this);
        naipAirportPinLvDao = new NaipAirportPinLvDao(naipAirportPinLvDaoConfig, this);
        naipAirspaceDao = new NaipAirspaceDao(naipAirspaceDaoConfig, this);
        naipAirspaceBorderVertexDao = new NaipAirspaceBorderVertexDao(naipAirspaceBorderVertexDaoConfig, this);
        naipAirspaceClassDao = new NaipAirspaceClassDao(naipAirspaceClassDaoConfig, this);
        naipAirspaceRadioDao = new NaipAirspaceRadioDao(naipAirspaceRadioDaoConfig, this);
        naipControlledDao = new NaipControlledDao(naipControlledDaoConfig, this);
        naipControlledBorderVertexDao = new NaipControlledBorderVertexDao(naipControlledBorderVertexDaoConfig, this);
        naipControlledClassDao = new NaipControlledClassDao(naipControlledClassDaoConfig, this);
        naipControlledRadioDao = new NaipControlledRadioDao(naipControlledRadioDaoConfig, this);
        naipDesignatedPointDao = new NaipDesignatedPointDao(naipDesignatedPointDaoConfig, this);
        naipEnRouteRteDao = new NaipEnRouteRteDao(naipEnRouteRteDaoConfig, this);
        naipJsonDataDao = new NaipJsonDataDao(naipJsonDataDaoConfig, this);
        naipNDBDao = new NaipNDBDao(naipNDBDaoConfig, this);
        naipNavigationDao = new NaipNavigationDao(naipNavigationDaoConfig, this);
        naipPinLvDao = new NaipPinLvDao(naipPinLvDaoConfig, this);
        naipRestrictedDao = new NaipRestrictedDao(naipRestrictedDaoConfig, this);
        naipRestrictedBorderVertexDao = new NaipRestrictedBorderVertexDao(naipRestrictedBorderVertexDaoConfig, this);
        naipRestrictedClassDao = new NaipRestrictedClassDao(naipRestrictedClassDaoConfig, this);
        naipRestrictedRadioDao = new NaipRestrictedRadioDao(naipRestrictedRadioDaoConfig, this);
        naipRouteHoldingDao = new NaipRouteHoldingDao(naipRouteHoldingDaoConfig, this);
        naipRteSegDao = new NaipRteSegDao(naipRteSegDaoConfig, this);
        naipRwyDao = new NaipRwyDao(naipRwyDaoConfig, this);
        naipRwyChartDao = new NaipRwyChartDao(naipRwyChartDaoConfig, this);
        naipRwyDirectionDao = new NaipRwyDirectionDao(naipRwyDirectionDaoConfig, this);
        naipSegmentDao = new NaipSegmentDao(naipSegmentDaoConfig, this);
        naipVORDao = new NaipVORDao(naipVORDaoConfig, this);
        naipVersionDao = new NaipVersionDao(naipVersionDaoConfig, this);
        pointDao = new PointDao(pointDaoConfig, this);
        regionDao = new RegionDao(regionDaoConfig, this);
        regionPointDao = new RegionPointDao(regionPointDaoConfig, this);
        specialDao = new SpecialDao(specialDaoConfig, this);
        specialDetermineDao = new SpecialDetermineDao(specialDetermineDaoConfig, this);
        specialDisposalDao = new SpecialDisposalDao(specialDisposalDaoConfig, this);
        specialPhenomenonDao = new SpecialPhenomenonDao(specialPhenomenonDaoConfig, this);
        specialTreatmentDao = new SpecialTreatmentDao(specialTreatmentDaoConfig, this);
        specialTreatmentItemDao = new SpecialTreatmentItemDao(specialTreatmentItemDaoConfig, this);
        // Each DAO receives the config from its own field. Every config field has the same type,
        // DaoConfig, so pairing a DAO with another table's config would still compile but would
        // point the DAO at the wrong table.
        syncVerDao = new SyncVerDao(syncVerDaoConfig, this);
        sysDepartDao = new SysDepartDao(sysDepartDaoConfig, this);
        sysDictDao = new SysDictDao(sysDictDaoConfig, this);
        sysDictItemDao = new SysDictItemDao(sysDictItemDaoConfig, this);
        sysRoleDao = new SysRoleDao(sysRoleDaoConfig, this);
        sysUserDao = new SysUserDao(sysUserDaoConfig, this);
        sysUserDepartDao = new SysUserDepartDao(sysUserDepartDaoConfig, this);
        sysUserRoleDao = new SysUserRoleDao(sysUserRoleDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        vorDao = new VorDao(vorDaoConfig, this);
        weatherDao = new WeatherDao(weatherDaoConfig, this);
        specialDispositionDetailDao = new SpecialDispositionDetailDao(specialDispositionDetailDaoConfig, this);
        trackDao = new TrackDao(trackDaoConfig, this);
        trackPointDao = new TrackPointDao(trackPointDaoConfig, this);

        // The third pass records each entity class against its DAO in the map that
        // AbstractDaoSession keeps. Generic calls such as insert(entity), load(Aircraft.class,
        // key) or queryBuilder(Aircraft.class) look the DAO up by class in that map. A class left
        // out of this pass would make those calls throw DaoException, while its typed getter below
        // would still work.
        registerDao(CheckAircraftsBean.class, checkAircraftsBeanDao);
        registerDao(CheckSheetBean.class, checkSheetBeanDao);
        registerDao(CheckSheetDetailBean.class, checkSheetDetailBeanDao);
        registerDao(SpecialAircraftsBean.class, specialAircraftsBeanDao);
        registerDao(SpecialTreatmentBean.class, specialTreatmentBeanDao);
        registerDao(TimeCalculationBean.class, timeCalculationBeanDao);
        registerDao(UserCheckSheetBean.class, userCheckSheetBeanDao);
        registerDao(WeatherBean.class, weatherBeanDao);
        // The map holds one DAO per class. Registering the same class a second time would quietly
        // replace the first entry: if Aircraft.class were registered to aircraftDao and later to
        // another DAO, generic calls for Aircraft would use only the later one.
        registerDao(Aircraft.class, aircraftDao);
        registerDao(AircraftModel.class, aircraftModelDao);
        registerDao(Book.class, bookDao);
        registerDao(CheckSheet.class, checkSheetDao);
        registerDao(CheckSheetItem.class, checkSheetItemDao);
        registerDao(Checklist.class, checklistDao);
        registerDao(ChecklistItem.class, checklistItemDao);
        registerDao(DownLoadDataRecord.class, downLoadDataRecordDao);
        registerDao(FlightLog.class, flightLogDao);
        registerDao(FlightPlan.class, flightPlanDao);
        registerDao(FlightPlanPoint.class, flightPlanPointDao);
        registerDao(FlyHandbook.class, flyHandbookDao);
        registerDao(FssAirPlane.class, fssAirPlaneDao);
        registerDao(FssFlyArea.class, fssFlyAreaDao);
        registerDao(FssFlyLine.class, fssFlyLineDao);
        registerDao(FssBrateRix.class, fssBrateRixDao);
        registerDao(GaapAirport.class, gaapAirportDao);
        registerDao(GaapHeliport.class, gaapHeliportDao);
        registerDao(GaapJsonData.class, gaapJsonDataDao);
        registerDao(GaapOtherInfo.class, gaapOtherInfoDao);
        registerDao(GaapServerInfo.class, gaapServerInfoDao);
        registerDao(GaapTaxiWay.class, gaapTaxiWayDao);
        registerDao(GaapTlof.class, gaapTlofDao);
        registerDao(GaapTrack.class, gaapTrackDao);
        registerDao(GaapTrackAirport.class, gaapTrackAirportDao);
        registerDao(GaapVersion.class, gaapVersionDao);
        registerDao(Gaapperipheral.class, gaapperipheralDao);
        // The bean classes at the top of this pass and the entity classes here are registered in
        // the same way. Every class registered here can be used with the generic session methods,
        // and each one resolves to the same DAO object its getter returns.
        registerDao(Line.class, lineDao);
        registerDao(LinePoint.class, linePointDao);
        registerDao(MachineModel.class, machineModelDao);
        registerDao(MachineModelPublic.class, machineModelPublicDao);
        registerDao(MachineModelQuick.class, machineModelQuickDao);
        registerDao(NaipAdHp.class, naipAdHpDao);
        registerDao(NaipAirportPinLv.class, naipAirportPinLvDao);
        registerDao(NaipAirspace.class, naipAirspaceDao);
        registerDao(NaipAirspaceBorderVertex.class, naipAirspaceBorderVertexDao);
        registerDao(NaipAirspaceClass.class, naipAirspaceClassDao);
        registerDao(NaipAirspaceRadio.class, naipAirspaceRadioDao);
        registerDao(NaipControlled.class, naipControlledDao);
        registerDao(NaipControlledBorderVertex.class, naipControlledBorderVertexDao);
        registerDao(NaipControlledClass.class, naipControlledClassDao);
        registerDao(NaipControlledRadio.class, naipControlledRadioDao);
        registerDao(NaipDesignatedPoint.class, naipDesignatedPointDao);
        registerDao(NaipEnRouteRte.class, naipEnRouteRteDao);
        registerDao(NaipJsonData.class, naipJsonDataDao);
        registerDao(NaipNDB.class, naipNDBDao);
        registerDao(NaipNavigation.class, naipNavigationDao);
        registerDao(NaipPinLv.class, naipPinLvDao);
        registerDao(NaipRestricted.class, naipRestrictedDao);
        registerDao(NaipRestrictedBorderVertex.class, naipRestrictedBorderVertexDao);
        registerDao(NaipRestrictedClass.class, naipRestrictedClassDao);
        registerDao(NaipRestrictedRadio.class, naipRestrictedRadioDao);
        registerDao(NaipRouteHolding.class, naipRouteHoldingDao);
        registerDao(NaipRteSeg.class, naipRteSegDao);
        registerDao(NaipRwy.class, naipRwyDao);
        registerDao(NaipRwyChart.class, naipRwyChartDao);
        registerDao(NaipRwyDirection.class, naipRwyDirectionDao);
        registerDao(NaipSegment.class, naipSegmentDao);
        registerDao(NaipVOR.class, naipVORDao);
        registerDao(NaipVersion.class, naipVersionDao);
        // This pass reads DAO fields that only the second pass assigns. Reading a blank final
        // field by its simple name before it is assigned is a compile error in Java, so this pass
        // cannot be moved above the DAO pass.
        registerDao(Point.class, pointDao);
        registerDao(Region.class, regionDao);
        registerDao(RegionPoint.class, regionPointDao);
        registerDao(Special.class, specialDao);
        registerDao(SpecialDetermine.class, specialDetermineDao);
        registerDao(SpecialDisposal.class, specialDisposalDao);
        registerDao(SpecialPhenomenon.class, specialPhenomenonDao);
        registerDao(SpecialTreatment.class, specialTreatmentDao);
        registerDao(SpecialTreatmentItem.class, specialTreatmentItemDao);
        registerDao(SyncVer.class, syncVerDao);
        registerDao(SysDepart.class, sysDepartDao);
        registerDao(SysDict.class, sysDictDao);
        registerDao(SysDictItem.class, sysDictItemDao);
        registerDao(SysRole.class, sysRoleDao);
        registerDao(SysUser.class, sysUserDao);
        registerDao(SysUserDepart.class, sysUserDepartDao);
        registerDao(SysUserRole.class, sysUserRoleDao);
        registerDao(User.class, userDao);
        registerDao(Vor.class, vorDao);
        registerDao(Weather.class, weatherDao);
        // This class lives in the eventBus package, yet it is registered like any stored entity.
        // The generic session methods reach it exactly as they reach the classes in
        // com.brilator.entities.
        registerDao(SpecialDispositionDetail.class, specialDispositionDetailDao);
        // The track classes from com.brilator.tracks are registered under their own class objects.
        // Passing an object of a different class to a generic method will not find these DAOs.
        registerDao(Track.class, trackDao);
        // Registration is the last step. Only after this line can the generic session methods
        // reach every table, so the session should not be handed out from inside this constructor.
        registerDao(TrackPoint.class, trackPointDao);
    }
    
    /**
     * Empties every table's identity scope, so objects loaded earlier are no longer returned by
     * this session; no rows in the database are touched. For example, with
     * IdentityScopeType.Session, two loads through getAircraftDao() with the same key return one
     * object. After clear(), the next load with that key reads the row again and returns a new
     * object, while the old object stays in the caller's hands but is no longer tracked.
     */
    public void clear() {
        // Each call reaches the scope through the config copy created in the constructor, and the
        // DAO shares that same scope. The DAOs therefore keep working after a clear, just with
        // empty caches, and do not need to be rebuilt.
        checkAircraftsBeanDaoConfig.clearIdentityScope();
        checkSheetBeanDaoConfig.clearIdentityScope();
        checkSheetDetailBeanDaoConfig.clearIdentityScope();
        specialAircraftsBeanDaoConfig.clearIdentityScope();
        specialTreatmentBeanDaoConfig.clearIdentityScope();
        timeCalculationBeanDaoConfig.clearIdentityScope();
        userCheckSheetBeanDaoConfig.clearIdentityScope();
        weatherBeanDaoConfig.clearIdentityScope();
        // When the session was built with IdentityScopeType.None, the configs hold no scope and
        // each of these calls does nothing. clear() is therefore harmless to call whichever type
        // was chosen.
        aircraftDaoConfig.clearIdentityScope();
        aircraftModelDaoConfig.clearIdentityScope();
        bookDaoConfig.clearIdentityScope();
        checkSheetDaoConfig.clearIdentityScope();
        checkSheetItemDaoConfig.clearIdentityScope();
        checklistDaoConfig.clearIdentityScope();
        checklistItemDaoConfig.clearIdentityScope();
        downLoadDataRecordDaoConfig.clearIdentityScope();
        flightLogDaoConfig.clearIdentityScope();
        flightPlanDaoConfig.clearIdentityScope();
        flightPlanPointDaoConfig.clearIdentityScope();
        flyHandbookDaoConfig.clearIdentityScope();
        fssAirPlaneDaoConfig.clearIdentityScope();
        fssFlyAreaDaoConfig.clearIdentityScope();
        fssFlyLineDaoConfig.clearIdentityScope();
        fssBrateRixDaoConfig.clearIdentityScope();
        gaapAirportDaoConfig.clearIdentityScope();
        gaapHeliportDaoConfig.clearIdentityScope();
        gaapJsonDataDaoConfig.clearIdentityScope();
        gaapOtherInfoDaoConfig.clearIdentityScope();
        gaapServerInfoDaoConfig.clearIdentityScope();
        gaapTaxiWayDaoConfig.clearIdentityScope();
        gaapTlofDaoConfig.clearIdentityScope();
        gaapTrackDaoConfig.clearIdentityScope();
        gaapTrackAirportDaoConfig.clearIdentityScope();
        gaapVersionDaoConfig.clearIdentityScope();
        gaapperipheralDaoConfig.clearIdentityScope();
        lineDaoConfig.clearIdentityScope();
        linePointDaoConfig.clearIdentityScope();
        machineModelDaoConfig.clearIdentityScope();
        machineModelPublicDaoConfig.clearIdentityScope();
        machineModelQuickDaoConfig.clearIdentityScope();
        // clear() must list the same configs as the constructor. A table left out here would keep
        // its cached objects across a clear while every other table dropped theirs, and loads from
        // that table would go on returning old objects.
        naipAdHpDaoConfig.clearIdentityScope();
        naipAirportPinLvDaoConfig.clearIdentityScope();
        naipAirspaceDaoConfig.clearIdentityScope();
        naipAirspaceBorderVertexDaoConfig.clearIdentityScope();
        naipAirspaceClassDaoConfig.clearIdentityScope();
        naipAirspaceRadioDaoConfig.clearIdentityScope();
        naipControlledDaoConfig.clearIdentityScope();
        naipControlledBorderVertexDaoConfig.clearIdentityScope();
        naipControlledClassDaoConfig.clearIdentityScope();
        naipControlledRadioDaoConfig.clearIdentityScope();
        naipDesignatedPointDaoConfig.clearIdentityScope();
        naipEnRouteRteDaoConfig.clearIdentityScope();
        naipJsonDataDaoConfig.clearIdentityScope();
        naipNDBDaoConfig.clearIdentityScope();
        naipNavigationDaoConfig.clearIdentityScope();
        naipPinLvDaoConfig.clearIdentityScope();
        naipRestrictedDaoConfig.clearIdentityScope();
        naipRestrictedBorderVertexDaoConfig.clearIdentityScope();
        naipRestrictedClassDaoConfig.clearIdentityScope();
        naipRestrictedRadioDaoConfig.clearIdentityScope();
        naipRouteHoldingDaoConfig.clearIdentityScope();
        naipRteSegDaoConfig.clearIdentityScope();
        naipRwyDaoConfig.clearIdentityScope();
        naipRwyChartDaoConfig.clearIdentityScope();
        naipRwyDirectionDaoConfig.clearIdentityScope();
        naipSegmentDaoConfig.clearIdentityScope();
        naipVORDaoConfig.clearIdentityScope();
        naipVersionDaoConfig.clearIdentityScope();
        pointDaoConfig.clearIdentityScope();
        regionDaoConfig.clearIdentityScope();
        regionPointDaoConfig.clearIdentityScope();
        // The method is not synchronized, and it clears the tables one after another. Another
        // thread loading through a DAO during the call may see some tables already cleared and
        // others not yet.
        specialDaoConfig.clearIdentityScope();
        specialDetermineDaoConfig.clearIdentityScope();
        specialDisposalDaoConfig.clearIdentityScope();
        specialPhenomenonDaoConfig.clearIdentityScope();
        specialTreatmentDaoConfig.clearIdentityScope();
        specialTreatmentItemDaoConfig.clearIdentityScope();
        syncVerDaoConfig.clearIdentityScope();
        sysDepartDaoConfig.clearIdentityScope();
        sysDictDaoConfig.clearIdentityScope();
        sysDictItemDaoConfig.clearIdentityScope();
        sysRoleDaoConfig.clearIdentityScope();
        sysUserDaoConfig.clearIdentityScope();
        sysUserDepartDaoConfig.clearIdentityScope();
        sysUserRoleDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        vorDaoConfig.clearIdentityScope();
        weatherDaoConfig.clearIdentityScope();
        specialDispositionDetailDaoConfig.clearIdentityScope();
        // The track scopes are cleared last, matching their place at the end of the constructor.
        // The order of these calls has no effect, because each one empties only its own scope.
        trackDaoConfig.clearIdentityScope();
        trackPointDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor. The field is final, so every call returns the same
     * instance. Objects it loads share this session's cache for the table until clear() is called.
     */
    public AircraftDao getAircraftDao() {
        return aircraftDao;
    }

    public AircraftModelDao getAircraftModelDao() {
        return aircraftModelDao;
    }

    public BookDao getBookDao() {
        return bookDao;
    }

    /**
     * The getters are sorted by DAO class name, unlike the fields and passes above. A new table's
     * getter goes into this list by name, while its field, constructor steps and clear() line
     * follow the constructor's order.
     */
    public CheckAircraftsBeanDao getCheckAircraftsBeanDao() {
        return checkAircraftsBeanDao;
    }

    public CheckSheetBeanDao getCheckSheetBeanDao() {
        return checkSheetBeanDao;
    }

    public CheckSheetDao getCheckSheetDao() {
        return checkSheetDao;
    }

    public CheckSheetDetailBeanDao getCheckSheetDetailBeanDao() {
        return checkSheetDetailBeanDao;
    }

    public CheckSheetItemDao getCheckSheetItemDao() {
        return checkSheetItemDao;
    }

    public ChecklistDao getChecklistDao() {
        return checklistDao;
    }

    public ChecklistItemDao getChecklistItemDao() {
        return checklistItemDao;
    }

    public DownLoadDataRecordDao getDownLoadDataRecordDao() {
        return downLoadDataRecordDao;
    }

    public FlightLogDao getFlightLogDao() {
        return flightLogDao;
    }

    public FlightPlanDao getFlightPlanDao() {
        return flightPlanDao;
    }

    public FlightPlanPointDao getFlightPlanPointDao() {
        return flightPlanPointDao;
    }

    public FlyHandbookDao getFlyHandbookDao() {
        return flyHandbookDao;
    }

    public FssAirPlaneDao getFssAirPlaneDao() {
        return fssAirPlaneDao;
    }

    /**
     * Like every getter here, it does no lookup and no check; it returns the field as it is. The
     * constructor assigns every DAO field with new, so once construction has finished this never
     * returns null.
     */
    public FssFlyAreaDao getFssFlyAreaDao() {
        return fssFlyAreaDao;
    }

    public FssFlyLineDao getFssFlyLineDao() {
        return fssFlyLineDao;
    }

    public FssBrateRixDao getFssBrateRixDao() {
        return fssBrateRixDao;
    }

    public GaapAirportDao getGaapAirportDao() {
        return gaapAirportDao;
    }

    public GaapHeliportDao getGaapHeliportDao() {
        return gaapHeliportDao;
    }

    public GaapJsonDataDao getGaapJsonDataDao() {
        return gaapJsonDataDao;
    }

    public GaapOtherInfoDao getGaapOtherInfoDao() {
        return gaapOtherInfoDao;
    }

    public GaapServerInfoDao getGaapServerInfoDao() {
        return gaapServerInfoDao;
    }

    public GaapTaxiWayDao getGaapTaxiWayDao() {
        return gaapTaxiWayDao;
    }

    public GaapTlofDao getGaapTlofDao() {
        return gaapTlofDao;
    }

    public GaapTrackAirportDao getGaapTrackAirportDao() {
        return gaapTrackAirportDao;
    }

    public GaapTrackDao getGaapTrackDao() {
        return gaapTrackDao;
    }

    public GaapVersionDao getGaapVersionDao() {
        return gaapVersionDao;
    }

    public GaapperipheralDao getGaapperipheralDao() {
        return gaapperipheralDao;
    }

    public LineDao getLineDao() {
        return lineDao;
    }

    public LinePointDao getLinePointDao() {
        return linePointDao;
    }

    public MachineModelDao getMachineModelDao() {
        return machineModelDao;
    }

    public MachineModelPublicDao getMachineModelPublicDao() {
        return machineModelPublicDao;
    }

    public MachineModelQuickDao getMachineModelQuickDao() {
        return machineModelQuickDao;
    }

    public NaipAdHpDao getNaipAdHpDao() {
        return naipAdHpDao;
    }

    public NaipAirportPinLvDao getNaipAirportPinLvDao() {
        return naipAirportPinLvDao;
    }

    public NaipAirspaceBorderVertexDao getNaipAirspaceBorderVertexDao() {
        return naipAirspaceBorderVertexDao;
    }

    public NaipAirspaceClassDao getNaipAirspaceClassDao() {
        return naipAirspaceClassDao;
    }

    /**
     * The typed DAO from this getter and the DAO the generic session methods find for
     * NaipAirspace.class are the same object, because the constructor stored this one instance
     * both in the field and in the registration map.
     */
    public NaipAirspaceDao getNaipAirspaceDao() {
        return naipAirspaceDao;
    }

    public NaipAirspaceRadioDao getNaipAirspaceRadioDao() {
        return naipAirspaceRadioDao;
    }

    public NaipControlledBorderVertexDao getNaipControlledBorderVertexDao() {
        return naipControlledBorderVertexDao;
    }

    public NaipControlledClassDao getNaipControlledClassDao() {
        return naipControlledClassDao;
    }

    public NaipControlledDao getNaipControlledDao() {
        return naipControlledDao;
    }

    public NaipControlledRadioDao getNaipControlledRadioDao() {
        return naipControlledRadioDao;
    }

    public NaipDesignatedPointDao getNaipDesignatedPointDao() {
        return naipDesignatedPointDao;
    }

    public NaipEnRouteRteDao getNaipEnRouteRteDao() {
        return naipEnRouteRteDao;
    }

    public NaipJsonDataDao getNaipJsonDataDao() {
        return naipJsonDataDao;
    }

    public NaipNDBDao getNaipNDBDao() {
        return naipNDBDao;
    }

    public NaipNavigationDao getNaipNavigationDao() {
        return naipNavigationDao;
    }

    public NaipPinLvDao getNaipPinLvDao() {
        return naipPinLvDao;
    }

    public NaipRestrictedBorderVertexDao getNaipRestrictedBorderVertexDao() {
        return naipRestrictedBorderVertexDao;
    }

    public NaipRestrictedClassDao getNaipRestrictedClassDao() {
        return naipRestrictedClassDao;
    }

    public NaipRestrictedDao getNaipRestrictedDao() {
        return naipRestrictedDao;
    }

    public NaipRestrictedRadioDao getNaipRestrictedRadioDao() {
        return naipRestrictedRadioDao;
    }

    public NaipRouteHoldingDao getNaipRouteHoldingDao() {
        return naipRouteHoldingDao;
    }

    public NaipRteSegDao getNaipRteSegDao() {
        return naipRteSegDao;
    }

    public NaipRwyChartDao getNaipRwyChartDao() {
        return naipRwyChartDao;
    }

    public NaipRwyDao getNaipRwyDao() {
        return naipRwyDao;
    }

    public NaipRwyDirectionDao getNaipRwyDirectionDao() {
        return naipRwyDirectionDao;
    }

    public NaipSegmentDao getNaipSegmentDao() {
        return naipSegmentDao;
    }

    public NaipVORDao getNaipVORDao() {
        return naipVORDao;
    }

    public NaipVersionDao getNaipVersionDao() {
        return naipVersionDao;
    }

    /**
     * Point here is the class imported from com.brilator.entities. Track points have a DAO of
     * their own, which getTrackPointDao returns, with its own config and cache.
     */
    public PointDao getPointDao() {
        return pointDao;
    }

    public RegionDao getRegionDao() {
        return regionDao;
    }

    public RegionPointDao getRegionPointDao() {
        return regionPointDao;
    }

    public SpecialAircraftsBeanDao getSpecialAircraftsBeanDao() {
        return specialAircraftsBeanDao;
    }

    public SpecialDao getSpecialDao() {
        return specialDao;
    }

    public SpecialDetermineDao getSpecialDetermineDao() {
        return specialDetermineDao;
    }

    public SpecialDisposalDao getSpecialDisposalDao() {
        return specialDisposalDao;
    }

    public SpecialDispositionDetailDao getSpecialDispositionDetailDao() {
        return specialDispositionDetailDao;
    }

    public SpecialPhenomenonDao getSpecialPhenomenonDao() {
        return specialPhenomenonDao;
    }

    public SpecialTreatmentBeanDao getSpecialTreatmentBeanDao() {
        return specialTreatmentBeanDao;
    }

    public SpecialTreatmentDao getSpecialTreatmentDao() {
        return specialTreatmentDao;
    }

    public SpecialTreatmentItemDao getSpecialTreatmentItemDao() {
        return specialTreatmentItemDao;
    }

    public SyncVerDao getSyncVerDao() {
        return syncVerDao;
    }

    public SysDepartDao getSysDepartDao() {
        return sysDepartDao;
    }

    public SysDictDao getSysDictDao() {
        return sysDictDao;
    }

    public SysDictItemDao getSysDictItemDao() {
        return sysDictItemDao;
    }

    public SysRoleDao getSysRoleDao() {
        return sysRoleDao;
    }

    public SysUserDao getSysUserDao() {
        return sysUserDao;
    }

    public SysUserDepartDao getSysUserDepartDao() {
        return sysUserDepartDao;
    }

    public SysUserRoleDao getSysUserRoleDao() {
        return sysUserRoleDao;
    }

    /**
     * Bean classes from com.brilator.beans get getters in the same sorted list as the entity
     * classes. Nothing in this session treats them differently from entities when building,
     * registering or clearing.
     */
    public TimeCalculationBeanDao getTimeCalculationBeanDao() {
        return timeCalculationBeanDao;
    }

    /**
     * Returns the DAO registered for the Track class from com.brilator.tracks. Its config is
     * emptied by clear() along with every other table, so track objects cached by this session are
     * dropped at the same time as all the others.
     */
    public TrackDao getTrackDao() {
        return trackDao;
    }

    public TrackPointDao getTrackPointDao() {
        return trackPointDao;
    }

    public UserCheckSheetBeanDao getUserCheckSheetBeanDao() {
        return userCheckSheetBeanDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public VorDao getVorDao() {
        return vorDao;
    }

    public WeatherBeanDao getWeatherBeanDao() {
        return weatherBeanDao;
    }

    /**
     * A table added to this session needs six things to be reachable by every path: a config
     * field, a DAO field, its three constructor steps, a clear() line, and a getter like this one.
     * Missing any of them leaves one access path broken or one cache never cleared.
     */
    public WeatherDao getWeatherDao() {
        return weatherDao;
    }

}
