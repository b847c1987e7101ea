/*
 * Holds process-wide settings as public static fields with no methods: storage paths, unit and
 * display defaults, shared lists, and parallel icon, name and label arrays that other code reads
 * and, for the non-final fields, overwrites at run time. Every path is built once, when the class
 * is first loaded, from Environment.getExternalStorageDirectory(), so a later change of storage
 * location is not reflected. Loading the class also loads AllContentSettingsFragment, because
 * defaultRatio reads its array. The naip*Path constants start with a separator but no root, so
 * they are relative paths that need a root directory in front, while the fields built from
 * ROOT_DIR are absolute.
 */
package com.brilator.utils;

import android.os.Environment;

import com.brilator.beans.LocationType;
import com.brilator.beans.SpeedType;
import com.brilator.views.fragment.more.setting.AllContentSettingsFragment;
import com.brilator.views.sanhu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用全局配置：路径、单位、颜色、图标等
 */
public class AppConfig {

    // ==================== 基础路径配置 ====================
    /** 应用根目录 */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/efb";
    /** 隐藏媒体文件目录 */
    public static final String NO_MEDIA_DIR = ROOT_DIR + File.separator + ".nomedia" + File.separator;
    /** 飞行数据目录 */
    public static final String FLIGHT_DATA_DIR = ROOT_DIR + "/flight_data/";
    /** 航图目录 */
    public static final String CHART_DIR = ROOT_DIR + "/chart/";
    /** 地图目录 */
    public static final String MAP_DIR = ROOT_DIR + "/map";
    /** 反馈目录 */
    public static final String FCS_FEEDBACK_DIR = ROOT_DIR + "/fcs/feed_back/";
    /** 轨迹目录 */
    public static final String TRACKS_DIR = ROOT_DIR + "/tracks";

    // ==================== 核心功能配置 ====================
    public static String logTag = "EfbTest";
    /** 地图坐标配置（初始为null） */
    public static double[] coordinates = null;
    /** 默认中心坐标（北京） */
    public static double[] defaultCenter = new double[]{39.9071, 116.3913};

    // ==================== 单位配置 ====================
    /** 速度单位枚举 */
    public static SpeedType speedUnit = SpeedType.KM_H;
    /** 定位单位枚举 */
    public static LocationType locationUnit = LocationType.NUMBER;
    /**
     * Starts at 1 on every class load; any later assignment is seen by every reader in the
     * process, and nothing in this class keeps it across restarts.
     */
    public static int displayMode = 1;
    /**
     * The four scale fields start at 1.0, so until one is assigned, multiplying by it leaves a
     * value unchanged.
     */
    public static double scaleOne = 1.0;
    public static double scaleTwo = 1.0;
    public static double scaleThree = 1.0;
    public static double scaleFour = 1.0;
    /**
     * Both stroke widths start at 2, so the selected and normal strokes match until one of them is
     * reassigned.
     */
    public static int strokeWidth = 2;
    public static int strokeWidthSelected = 2;
    /**
     * Held as plain ints; colorPrimary and colorSecondary start equal, as do colorText and
     * colorBorder, so changing one of a pair leaves its partner at the old value.
     */
    public static int colorPrimary = -2259901;
    public static int colorAccent = -65281;
    public static int colorSecondary = -2259901;
    public static int colorText = -11440939;
    public static int colorBorder = -11440939;
    public static int colorOverlay = 1929380095;
    public static float markerSize = 5f;
    public static int timeoutMillis = 1000;
    /**
     * Copies element 1 of AllContentSettingsFragment.zoomDistancesKm at class load, so that array
     * must hold at least two entries or loading AppConfig fails with ExceptionInInitializerError;
     * since a double is copied, later edits to that array do not reach this field.
     */
    public static double defaultRatio = AllContentSettingsFragment.zoomDistancesKm[1];
    public static boolean isTestMode = false;
    public static boolean isAutoSave = true;
    public static double smoothingFactor = 0.1;
    public static double baseScale = 1.0;
    /** 权限相关键 */
    public static String permissionKey = "permission";
    public static String permissionLocKey = "permissionLoc";

    // ==================== 选中/索引 ====================
    public static int selectedIndex = 1;
    /** 名称-索引映射 */
    public static LinkedHashMap<String, Integer> indexByName = new LinkedHashMap<>();
    /** 名称-值映射 */
    public static LinkedHashMap<String, String> valueByName = new LinkedHashMap<>();

    // ==================== 集合与队列 ====================
    public static ArrayList<String> recentItems = new ArrayList<>();
    /**
     * These four lists are CopyOnWriteArrayList, so each add or remove copies the backing array
     * and any iterator works on a snapshot: one thread can loop over a list while another changes
     * it without ConcurrentModificationException, at a cost that grows with list length on every
     * write. recentItems above is a plain ArrayList and gives no such guarantee.
     */
    public static CopyOnWriteArrayList<String> pendingUploads = new CopyOnWriteArrayList<>();
    public static CopyOnWriteArrayList<String> pendingDownloads = new CopyOnWriteArrayList<>();
    public static CopyOnWriteArrayList<String> failedItems = new CopyOnWriteArrayList<>();
    public static CopyOnWriteArrayList<String> completedItems = new CopyOnWriteArrayList<>();
    /** 信息标签组 */
    public static String[] infoLabels = new String[]{
            "北京时间", "航向", "海拔高度", "速度", "当前经纬度", "磁差",
            "已飞距离", "电量", "UTC", "卫星数", "计时器", "预达航点",
            "剩余距离", "偏航距离", "预达时刻", "最终距离", "最终预达时刻",
            "卫星数", "计时器"
    };

    // ==================== 地图关键点配置 ====================
    /** 地图关键点图标 */
    public static final int[] pointIcons = {
            R.drawable.df_adsicon, R.mipmap.no_point, R.mipmap.qijiangdian,
            R.mipmap.tijiping, R.mipmap.ndb, R.mipmap.vor4, R.mipmap.dme,
            R.mipmap.baogaodian, R.mipmap.warehouse, R.mipmap.junshi,
            R.mipmap.yingdi, R.mipmap.zhigaodian, R.mipmap.mountain,
            R.mipmap.jiayouzhan, R.mipmap.hospital, R.mipmap.tiyu,
            R.mipmap.tingchechang, R.mipmap.park, R.mipmap.chemical_plant,
            R.mipmap.school, R.mipmap.building, R.mipmap.train_station,
            R.mipmap.government, R.mipmap.church, R.mipmap.cunzhuang,
            R.mipmap.bridge, R.mipmap.water, R.mipmap.pool, R.mipmap.forest,
            R.mipmap.haiguan, R.mipmap.haitan, R.mipmap.fire_brigade,
            R.mipmap.gongan, R.mipmap.yuchang, R.mipmap.gangkou,
            R.mipmap.matou, R.mipmap.jinianbei, R.drawable.airport_civil,
            R.drawable.airport_navigation, R.mipmap.hangludian4,
            R.mipmap.route, R.mipmap.kongyu, R.mipmap.navi_guanzhi,
            R.drawable.airport_civil_mil, R.drawable.airport_civil_milext,
            R.mipmap.hangludian1, R.mipmap.hangludian2, R.mipmap.hangludian3
    };
    /** 地图关键点图标（旧版） */
    @Deprecated
    public static final int[] legacyPointIcons = {
            R.drawable.df_adsicon, R.mipmap.no_point, R.mipmap.qijiangdian,
            R.mipmap.tijiping, R.mipmap.ndb, R.mipmap.vor4, R.mipmap.dme,
            R.mipmap.baogaodian, R.mipmap.warehouse, R.mipmap.junshi,
            R.mipmap.yingdi, R.mipmap.zhigaodian, R.mipmap.mountain,
            R.mipmap.jiayouzhan, R.mipmap.hospital, R.mipmap.tiyu,
            R.mipmap.tingchechang, R.mipmap.park, R.mipmap.chemical_plant,
            R.mipmap.school, R.mipmap.building, R.mipmap.train_station,
            R.mipmap.government, R.mipmap.church, R.mipmap.cunzhuang,
            R.mipmap.bridge, R.mipmap.water, R.mipmap.pool, R.mipmap.forest,
            R.mipmap.haiguan, R.mipmap.haitan, R.mipmap.fire_brigade,
            R.mipmap.gongan, R.mipmap.yuchang, R.mipmap.gangkou,
            R.mipmap.matou, R.mipmap.jinianbei, R.drawable.airport_civil,
            R.drawable.airport_navigation, R.mipmap.hangludian4
    };
    /** 地图关键点名称 */
    public static final String[] pointNames = {
            "默认图标", "无", "临时起降点", "停机坪", "NDB", "VOR", "DME",
            "报告点", "物资仓库", "军事要地", "营地", "制高点", "山峰", "加油站",
            "医院", "体育场", "停车场", "公园", "化工厂", "学校", "建筑",
            "火车站", "政府", "教堂", "村庄", "桥梁", "水厂", "取水池", "森林",
            "海关", "海滩", "消防队", "公安局", "渔场", "港口", "码头",
            "纪念碑", "民航机场", "通航机场", "航路点"
    };
    /** 工具图标（日间/夜间） */
    public static final int[] toolIcons = {
            R.mipmap.tools_jianchadan, R.mipmap.tools_teqing, R.mipmap.toos_jishi,
            R.mipmap.tools_tuban, R.mipmap.tools_luxiang, R.mipmap.tools_camera,
            R.mipmap.tools_picture, R.mipmap.tools_video
    };
    /**
     * Matched by position to toolIcons and toolLabels, which also hold 8 entries each, so an index
     * chosen in one array must stay valid in the others; an entry added or removed in one has to
     * be added or removed at the same position in all three.
     */
    public static final int[] toolIconsNight = {
            R.mipmap.tools_jianchadan_night, R.mipmap.tools_teqing_night,
            R.mipmap.toos_jishi_night, R.mipmap.tools_tuban_night,
            R.mipmap.tools_luxiang_night, R.mipmap.tools_camera_night,
            R.mipmap.tools_picture_night, R.mipmap.tools_video_night
    };
    /** 记录工具图标（日间/夜间） */
    public static final int[] recordToolIcons = {
            R.mipmap.tools_luxiang, R.mipmap.tools_camera,
            R.mipmap.tools_picture, R.mipmap.tools_video
    };
    /**
     * Matched by position to recordToolIcons and recordLabels, 4 entries each; these four repeat
     * the last four entries of toolIcons and toolIconsNight.
     */
    public static final int[] recordToolIconsNight = {
            R.mipmap.tools_luxiang_night, R.mipmap.tools_camera_night,
            R.mipmap.tools_picture_night, R.mipmap.tools_video_night
    };
    /** 记录工具标签 */
    public static final String[] recordLabels = {"录像", "相机", "相册", "视频"};
    /** 全量工具标签 */
    public static final String[] toolLabels = {
            "检查单", "特情处置", "计时器", "电子图板", "录像", "相机", "相册", "视频"
    };

    // ==================== 资源路径配置 ====================
    /** 跑道数据目录 */
    public static final String runwayDir = ROOT_DIR + "/runway/";
    /** 跑道JSON路径 */
    public static final String runwayJsonPath = runwayDir + File.separator + "runway.json";
    /** 距离单位选中ID */
    public static int distanceUnitId = R.id.rb_unit_distance_km;
    /** 航班计划目录 */
    public static final String flightPlanDir = ROOT_DIR + File.separator + "FlightPlan";
    /** 航班计划隐藏目录 */
    public static final String flightPlanNoMediaDir = ROOT_DIR + File.separator + ".nomedia" + File.separator + "FlightPlan";
    /** NAIP JSON相对路径 */
    public static final String naipJsonDirRelative = File.separator + ".nomedia" + File.separator + "NAIP/json" + File.separator;
    /** NAIP JSON隐藏目录 */
    public static final String naipJsonNoMediaDir = ROOT_DIR + File.separator + ".nomedia" + File.separator + "NAIP/json" + File.separator;
    /** NAIP 缓存JSON目录 */
    public static final String naipCacheDir = naipJsonNoMediaDir + "cachjson" + File.separator;
    /** NAIP 隐藏缓存目录 */
    public static final String naipCacheNoMediaDir = File.separator + ".nomedia" + File.separator + "NAIP/json/cachjson" + File.separator;
    /** NAIP公共JSON目录 */
    public static final String naipJsonDirPublic = ROOT_DIR + File.separator + "NAIP/json" + File.separator;
    /** 机场数据目录 */
    public static final String airportDataDir = ROOT_DIR + File.separator + "AirportData" + File.separator;
    /** NDB JSON路径 */
    public static final String naipNdbPath = naipJsonDirRelative + "naip_ndb.json";
    /** VOR JSON路径 */
    public static final String naipVorPath = naipJsonDirRelative + "naip_vor.json";
    /** 跑道方向JSON路径 */
    public static final String naipRwyDirectionPath = naipJsonDirRelative + "naip_rwy_direction.json";
    /** 航图JSON路径 */
    public static final String naipChartsPath = naipJsonDirRelative + "naip_charts.json";
    /** 跑道JSON路径 */
    public static final String naipRwyPath = naipJsonDirRelative + "naip_rwy.json";
    /** 机场/直升机场JSON路径 */
    public static final String naipAdHpPath = naipJsonDirRelative + "naip_ad_hp.json";
    /** 限制区JSON路径 */
    public static final String naipRestrictedPath = naipJsonDirRelative + "naip_restricted.json";
    /** 限制区边界JSON路径 */
    public static final String naipRestrictedBorderPath = naipJsonDirRelative + "naip_restricted_border_vertex.json";
    /** 航路/等待JSON路径 */
    public static final String naipRouteHoldingPath = naipJsonDirRelative + "naip_route_holding.json";
    /** 可导航数据目录 */
    public static final String navigableDataDir = ROOT_DIR + File.separator + ".nomedia" + File.separator + "data" + File.separator + "navigable" + File.separator;
    /** 数据根目录 */
    public static final String dataDir = ROOT_DIR + File.separator + "data" + File.separator;
    /** 数据隐藏目录 */
    public static final String dataNoMediaDir = ROOT_DIR + File.separator + ".nomedia" + File.separator + "data" + File.separator;
    /** 中国TIFF地图路径 */
    public static final String chinaTiffPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/efb/中国12级.tif";
    /**
     * Starts at 0; like the other non-final fields, a reassignment is seen by every caller in the
     * process.
     */
    public static int mapLayerIndex = 0;
    /** KML源文件目录 */
    public static final String kmlSourceDir = NO_MEDIA_DIR + "kml/SourceFile";

    // ==================== The same values under the names other callers use ====================
    public static final int[] pointIconIds = pointIcons;
    /**
     * These aliases point at the same array object as pointIcons, not at copies: final fixes only
     * the reference, so writing an element through any alias changes it for all of them.
     * pointIcons holds 48 ids; its first 40 equal legacyPointIcons, which has as many entries as
     * pointNames, so pointNames[i] exists only for i below 40. The aliases must stay below the
     * fields they name, because a static initializer may not refer forward to a later field by
     * simple name.
     */
    public static final int[] POINT_ICONS = pointIcons;
    public static final int[] ICON_RES_IDS = pointIcons;
    public static final int[] iconResources = pointIcons;
    public static final int[] iconTypeArray = pointIcons;
    public static final int[] typeIds = pointIcons;
    /**
     * Same String as chinaTiffPath; that path is built from the storage directory directly rather
     * than from ROOT_DIR, but ends up with the same efb prefix.
     */
    public static final String tifFilePath = chinaTiffPath;
    public static final String CHINA_TIFF_PATH = chinaTiffPath;
    /**
     * Both names give the same absolute directory ending in a separator, so appending a file name
     * such as naip_vor.json yields a full path directly.
     */
    public static final String NAIP_DIR = naipJsonNoMediaDir;
    public static final String NAIP_JSON_NO_MEDIA_DIR = naipJsonNoMediaDir;
    /**
     * Absolute cache folder ending in cachjson plus a separator; naipCacheNoMediaDir holds the
     * same tail without ROOT_DIR in front.
     */
    public static final String NAIP_CACHE_DIR = naipCacheDir;
}
