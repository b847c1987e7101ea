/*
 * Searches aviation data by keyword and returns ranked POIs or points. The sources are GAAP
 * airports from a Room table, civil aerodromes, VORs, NDBs and designated points from greenDAO
 * sessions, plus lines, regions and map items. Each public search gathers the sources it needs and
 * turns most records into MapSearchPoi objects through buildPoi, which scores the name with
 * matchScore and colors it with highlightMatches. When a keyword is given, zero scores are
 * dropped, and results are sorted by descending score. The five navigation lists are cached on the
 * singleton from getInstance and reloaded only while null or empty; reset drops the instance.
 * Icons are stored as indices into AppConfig.pointIcons, found with iconIndexString and mapped
 * back with iconByIndex or iconFromString.
 */
package app.mapsearch;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.brilator.app.BaseApplication;
import com.brilator.beans.airport.ThAirport;
import com.brilator.entities.Line;
import com.brilator.entities.NaipAdHp;
import com.brilator.entities.NaipDesignatedPoint;
import com.brilator.entities.NaipNDB;
import com.brilator.entities.NaipVOR;
import com.brilator.entities.Point;
import com.brilator.entities.Region;
import com.brilator.entities.dao.LineDao;
import com.brilator.entities.dao.NaipAdHpDao;
import com.brilator.entities.dao.RegionDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.entities.daoutil.DBUtil;
import com.brilator.module.common.CoordType;
import com.brilator.module.di.persistence.AppDatabase;
import com.brilator.module.di.persistence.direct.DirectPointPoi;
import com.brilator.module.di.persistence.mapping.MapItem;
import com.brilator.module.ui.flight.direct.DirectPointType;
import com.brilator.module.ui.meltano.FlightItemHolder;
import com.brilator.module.ui.search.poi.MapSearchPoi;
import com.brilator.module.ui.shortestpath.PathPlanningKey;
import com.brilator.utils.AppConfig;
import com.brilator.utils.AppUtils;
import com.brilator.utils.LogUtil2;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Instance methods read and fill the cached lists below, while the static converters work only on
 * their arguments and AppConfig.pointIcons.
 */
public class MapSearch
{
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object; reset
     * sets it back to null.
     */
    private static volatile MapSearch instance;
    private String logTag = "MapSearchInstance";
    /**
     * Lazy caches filled from the databases by the search methods. Each is reloaded whenever it is
     * null or empty, so a source that yields nothing is queried again on every search.
     */
    private List<ThAirport> airports;
    private List<NaipAdHp> adHps;
    private List<NaipVOR> vors;
    private List<NaipNDB> ndbs;
    private List<NaipDesignatedPoint> designatedPoints;
    /**
     * Matches keywords of one or more ASCII letters and nothing else. An empty keyword does not
     * match, so searchDirectByText sends it down its general branch.
     */
    private static final Pattern letterPattern = Pattern.compile("^[a-zA-Z]+$");

    /**
     * Creating the instance touches no database; every cache stays empty until a search first
     * needs it.
     */
    public MapSearch()
    {
        airports = null;
        adHps = null;
        vors = null;
        ndbs = null;
        this.designatedPoints = null;
    }

    /**
     * Wraps a scored POI as a DirectPointPoi carrying the given type; the direct search filters
     * and sorts on the wrapper's search weight.
     */
    private DirectPointPoi toDirectPoi(final MapSearchPoi poi, final DirectPointType type) {
        return new DirectPointPoi().swapMapSearchPoi(poi, type);
    }

    /**
     * Returns null rather than an empty list for no input, so callers check for null and size
     * before adding. Records that fail to convert come back null from adHpToPoi and are dropped
     * here.
     */
    private static List<MapSearchPoi> adHpsToPois(final List<NaipAdHp> adHps, final String keyword) {
        if (adHps == null || adHps.isEmpty()) {
            return null;
        }
        return adHps.stream().map(it -> adHpToPoi(keyword, it)).filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Same null-on-empty contract as adHpsToPois; airports that fail to parse are dropped.
     */
    private static List<MapSearchPoi> airportsToPois(final List<ThAirport> airports, final String keyword) {
        if (airports == null || airports.isEmpty()) {
            return null;
        }
        return airports.stream().map(it -> airportToPoi(keyword, it)).filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Orders by descending search weight: weights 5 and 9 give -5 + 9 = 4, so the 9 sorts first.
     */
    private static int compareDirectPoiWeight(final DirectPointPoi a, final DirectPointPoi b) {
        return -a.getSearchWeight() + b.getSearchWeight();
    }

    /**
     * Descending by name weight, used by searchPathPlanning.
     */
    private static int compareNameWeightPlanning(final MapSearchPoi a, final MapSearchPoi b) {
        return -a.getSearchNameWeight() + b.getSearchNameWeight();
    }

    /**
     * Same descending order, used by searchAll.
     */
    private static int compareNameWeightAll(final MapSearchPoi a, final MapSearchPoi b) {
        return -a.getSearchNameWeight() + b.getSearchNameWeight();
    }

    /**
     * Unlike the other list converters, this returns an empty list for null or empty input, so its
     * result can go straight into addAll.
     */
    private List<DirectPointPoi> toDirectPois(final List<MapSearchPoi> pois, final DirectPointType type) {
        if (pois == null || pois.isEmpty()) {
            return new ArrayList<>();
        }
        return pois.stream().map(it -> toDirectPoi(it, type)).collect(Collectors.toList());
    }

    /**
     * Same null-on-empty contract as adHpsToPois, for designated points.
     */
    private static List<MapSearchPoi> toDesignatedPois(final List<NaipDesignatedPoint> points, final String keyword) {
        if (points == null || points.isEmpty()) {
            return null;
        }
        return points.stream().map(it -> designatedPointToPoi(keyword, it)).filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Applied only when a keyword is given, to drop wrappers whose search weight is zero.
     */
    private static boolean hasSearchWeightPoi(final DirectPointPoi it) {
        return it.getSearchWeight() != 0;
    }

    /**
     * matchScore gives zero exactly when the name shares no character with the keyword, ignoring
     * case, when either is empty, or when scoring throws. So this keeps every POI with at least
     * one common character.
     */
    private static boolean hasNameWeightPlanning(final MapSearchPoi it) {
        return it.getSearchNameWeight() != 0;
    }

    private static boolean hasNameWeightAll(final MapSearchPoi it) {
        return it.getSearchNameWeight() != 0;
    }

    /**
     * Skips deleted items and items without points. The direct search uses it for the holder's
     * region items.
     */
    private List<MapSearchPoi> mapItemsToPois(final List<MapItem> mapItems, final String keyword) {
        return mapItems.stream().filter(it -> isMapItemVisible(it)).map(it -> toMapItemPoi(keyword, it))
                .filter(Objects::nonNull).collect(Collectors.toList());
    }

    private static Point toNearbyPoint(final MapSearchPoi poi) {
        return poi.toPoint();
    }

    private static Point toSearchPoint(final MapSearchPoi poi) {
        return poi.toPoint();
    }

    /**
     * Builds a GPS POI from the NDB's id and name with the NDB icon index. Any exception while
     * reading or converting the record is printed and yields null, which ndbsToPois filters out.
     */
    private static MapSearchPoi ndbToPoi(final String keyword, final NaipNDB vor) {
        try {
            return buildPoi(vor.getSignificant_point_id(), vor.getTxt_name(),
                    iconIndexString(R.mipmap.ndb, AppConfig.pointIcons), AppUtils.parseDms(vor.getGeo_lat(), 2),
                    AppUtils.parseDms(vor.getGeo_long(), 3), CoordType.GPS, keyword);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same null-on-empty contract as adHpsToPois, for NDBs.
     */
    private static List<MapSearchPoi> ndbsToPois(final List<NaipNDB> ndbs, final String keyword) {
        if (ndbs == null || ndbs.isEmpty()) {
            return null;
        }
        return ndbs.stream().map(it -> ndbToPoi(keyword, it)).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * Scores on the VOR's name. The inline VOR loops in searchAll and searchDirectByText score on
     * the code instead.
     */
    private static MapSearchPoi vorToPoi(final String keyword, final NaipVOR vor) {
        try {
            return buildPoi(vor.getSignificant_point_id(), vor.getTxt_name(),
                    iconIndexString(R.mipmap.vor4, AppConfig.pointIcons), AppUtils.parseDms(vor.getGeo_lat(), 2),
                    AppUtils.parseDms(vor.getGeo_long(), 3), CoordType.GPS, keyword);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same null-on-empty contract as adHpsToPois, for VORs; used only by searchPathPlanning.
     */
    private static List<MapSearchPoi> vorsToPois(final List<NaipVOR> vors, final String keyword) {
        if (vors == null || vors.isEmpty()) {
            return null;
        }
        return vors.stream().map(it -> vorToPoi(keyword, it)).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * Takes icon, latitude and longitude from the item's first point only, and resolves the
     * coordinate type by value. An item with no points gives null.
     */
    private static MapSearchPoi toMapItemPoi(final String keyword, final MapItem it) {
        try {
            if (it.getPoints() == null || it.getPoints().isEmpty()) {
                return null;
            }
            return buildPoi(it.getFlyElementId(), it.getName(),
                    it.getPoints().get(0).getIconType(), it.getPoints().get(0).getLatitude(),
                    it.getPoints().get(0).getLongitude(), CoordType.findEnumByValue(it.getCoordinate()), keyword);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isMapItemVisible(final MapItem it) {
        return !it.getDelete();
    }

    /**
     * Returns the first index holding value, or 0 when it is absent, so a missing value cannot be
     * told from one at index 0. For array {7, 9, 9} and value 9 the result is 1.
     */
    public static int findIndexInArray(final int value, final int[] array) {
        return IntStream.range(0, array.length).filter(i -> matchesAt(array, value, i)).findFirst().orElse(0);
    }

    /**
     * Airport coordinates are decimal strings parsed directly, unlike the NAIP records, which go
     * through parseDms. A null or unparsable value throws, is printed, and yields null.
     */
    private static MapSearchPoi airportToPoi(final String keyword, final ThAirport airport) {
        try {
            return buildPoi(airport.getId(), airport.getName(),
                    iconIndexString(R.drawable.airport_navigation, AppConfig.pointIcons),
                    Double.parseDouble(airport.getLat()), Double.parseDouble(airport.getLng()), CoordType.GPS, keyword);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The icon depends on the point's two flags, as chosen in iconForDesignatedPoint.
     */
    private static MapSearchPoi designatedPointToPoi(final String keyword, final NaipDesignatedPoint point) {
        try {
            return buildPoi(point.getSignificant_point_id(), point.getTxt_name(),
                    iconForDesignatedPoint(point), AppUtils.parseDms(point.getGeo_lat(), 2),
                    AppUtils.parseDms(point.getGeo_long(), 3), CoordType.GPS, keyword);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Aerodromes take their id from ad_hp_id and use the civil-airport icon.
     */
    private static MapSearchPoi adHpToPoi(final String keyword, final NaipAdHp it) {
        try {
            final String text = it.getTxt_name();
            return buildPoi(it.getAd_hp_id(), text,
                    iconIndexString(R.drawable.airport_civil, AppConfig.pointIcons), AppUtils.parseDms(it.getGeo_lat(), 2),
                    AppUtils.parseDms(it.getGeo_long(), 3), CoordType.GPS, keyword);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean matchesAt(final int[] array, final int value, final int i) {
        return array[i] == value;
    }

    private static String iconForDesignatedPoint(final NaipDesignatedPoint it) {
        // A flag counts as set only when it equals "Y" in any case, so null or any other value
        // reads as not set.
        final boolean              isPbn = "Y".equalsIgnoreCase(it.getIs_pbn());
        final boolean           isRepAtc = "Y".equalsIgnoreCase(it.getIs_rep_atc());
        int                       iconResId;
        // Both flags pick hangludian2, the PBN flag alone hangludian1, the report flag alone
        // hangludian4, and neither hangludian3. The chosen resource is returned as its index in
        // AppConfig.pointIcons.
        if (isPbn && isRepAtc) {
            iconResId = R.mipmap.hangludian2;
        }
        else if (isPbn) {
            iconResId = R.mipmap.hangludian1;
        }
        else if (isRepAtc) {
            iconResId = R.mipmap.hangludian4;
        }
        else {
            iconResId = R.mipmap.hangludian3;
        }
        return iconIndexString(iconResId, AppConfig.pointIcons);
    }

    /**
     * Loads aerodromes that have at least one of latitude or longitude. Returns null if a query
     * throws, so callers must handle null as well as empty.
     */
    public static List<NaipAdHp> loadAdHps() {
        List<NaipAdHp> adHpList = null;
        try {
            adHpList = DBController.getDaoSession()
                    .getNaipAdHpDao()
                    .queryBuilder()
                    .whereOr(NaipAdHpDao.Properties.Geo_lat.isNotNull(), NaipAdHpDao.Properties.Geo_long.isNotNull())
                    .list();
            // The EFB session is queried when the main result is empty, not only when it is null,
            // so a main database without aerodromes falls back to the EFB copy.
            if (adHpList == null || adHpList.isEmpty()) {
                adHpList = DBController.getInstance()
                        .getEFBDaoSession()
                        .getNaipAdHpDao()
                        .queryBuilder()
                        .whereOr(NaipAdHpDao.Properties.Geo_lat.isNotNull(), NaipAdHpDao.Properties.Geo_long.isNotNull())
                        .list();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return adHpList;
    }

    /**
     * Same main-then-EFB fallback as loadAdHps, but loads every row with no coordinate filter.
     */
    private List<NaipDesignatedPoint> loadDesignatedPoints() {
        List<NaipDesignatedPoint> list = null;
        try {
            list = DBController.getDaoSession().getNaipDesignatedPointDao().loadAll();
            if (list == null || list.isEmpty()) {
                list = DBController.getInstance().getEFBDaoSession().getNaipDesignatedPointDao().loadAll();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same main-then-EFB fallback as loadDesignatedPoints, for NDBs.
     */
    private List<NaipNDB> loadNdbs() {
        List<NaipNDB> list = null;
        try {
            list = DBController.getDaoSession().getNaipNDBDao().loadAll();
            if (list == null || list.isEmpty()) {
                list = DBController.getInstance().getEFBDaoSession().getNaipNDBDao().loadAll();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private static boolean matchesIndexAt(final int[] array, final int value, final int i) {
        return array[i] == value;
    }

    /**
     * Reads airports from the Room database through the application context; any exception leaves
     * the result null.
     */
    public static List<ThAirport> loadAirports() {
        List<ThAirport> list = null;
        try {
            final AppDatabase instance = AppDatabase.Companion.getInstance(BaseApplication.getAppContext());
            list = instance.thAirportDao().getThAirports();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same main-then-EFB fallback as loadDesignatedPoints, for VORs.
     */
    private List<NaipVOR> loadVors() {
        List<NaipVOR> list = null;
        try {
            list = DBController.getDaoSession().getNaipVORDao().loadAll();
            if (list == null || list.isEmpty()) {
                list = DBController.getInstance().getEFBDaoSession().getNaipVORDao().loadAll();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The GAAP airports (Room table), as the airport list dialog reads them.
     */
    public static List<ThAirport> getGaapAirports() {
        return loadAirports();
    }

    /**
     * The NAIP aerodromes (greenDAO table), as the airport list dialog reads them.
     */
    public static List<NaipAdHp> getNaipAirports() {
        return loadAdHps();
    }

    /**
     * The match score of matchScore: above zero when the keyword occurs in the name.
     */
    public static Integer countMatches(final String name, final String keyword) {
        return matchScore(name, keyword);
    }

    /**
     * The static synchronized method already holds the MapSearch.class lock, which the inner block
     * re-enters, so at most one instance is created until reset clears it.
     */
    public static synchronized MapSearch getInstance() {
        if (MapSearch.instance == null) {
            synchronized (MapSearch.class) {
                if (MapSearch.instance == null) {
                    MapSearch.instance = new MapSearch();
                }
            }
        }
        return MapSearch.instance;
    }

    public static List<Region> loadRegions() {
        return DBUtil.loadRegions();
    }

    /**
     * Returns regions whose Delete is not "1", oldest first, or null if the query throws,
     * including on a null argument.
     */
    public static List<Region> queryRegions(final String jsonType, final String areaType) {
        List<Region> list = null;
        try {
            // Conditions added by where and whereOr are combined with AND, and each whereOr also
            // admits rows where that column is null. A jsonType of "1" therefore also accepts rows
            // with no JsonType, and an areaType of "0" rows with no AreaType, giving four query
            // shapes. For jsonType "2" and areaType "1", only rows with exactly those two values
            // come back.
            if (jsonType.equals("1")) {
                if (areaType.equals("0")) {
                    list = DBController.getDaoSession()
                            .getRegionDao()
                            .queryBuilder()
                            .where(RegionDao.Properties.Delete.notEq("1"))
                            .whereOr(RegionDao.Properties.JsonType.isNull(), RegionDao.Properties.JsonType.eq(jsonType))
                            .whereOr(RegionDao.Properties.AreaType.isNull(), RegionDao.Properties.AreaType.eq(areaType))
                            .orderAsc(RegionDao.Properties.CreateTime)
                            .list();
                }
                else {
                    list = DBController.getDaoSession()
                            .getRegionDao()
                            .queryBuilder()
                            .where(RegionDao.Properties.Delete.notEq("1"))
                            .whereOr(RegionDao.Properties.JsonType.isNull(), RegionDao.Properties.JsonType.eq(jsonType))
                            .where(RegionDao.Properties.AreaType.eq(areaType))
                            .orderAsc(RegionDao.Properties.CreateTime)
                            .list();
                }
            }
            else if (areaType.equals("0")) {
                list = DBController.getDaoSession()
                        .getRegionDao()
                        .queryBuilder()
                        .where(RegionDao.Properties.Delete.notEq("1"))
                        .where(RegionDao.Properties.JsonType.eq(jsonType))
                        .whereOr(RegionDao.Properties.AreaType.isNull(), RegionDao.Properties.AreaType.eq(areaType))
                        .orderAsc(RegionDao.Properties.CreateTime)
                        .list();
            }
            else {
                list = DBController.getDaoSession()
                        .getRegionDao()
                        .queryBuilder()
                        .where(RegionDao.Properties.Delete.notEq("1"))
                        .where(RegionDao.Properties.JsonType.eq(jsonType))
                        .where(RegionDao.Properties.AreaType.eq(areaType))
                        .orderAsc(RegionDao.Properties.CreateTime)
                        .list();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns lines not marked deleted, oldest first, or null if the query throws.
     */
    public static List<Line> loadLines() {
        List<Line> list = null;
        try {
            list = DBController.getDaoSession()
                    .getLineDao()
                    .queryBuilder()
                    .where(LineDao.Properties.Delete.notEq("1"))
                    .orderAsc(LineDao.Properties.CreateTime)
                    .list();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Lines get item type "0", the route icon and position 0.0, 0.0. They are scored and colored
     * by name like the other POIs; a null from buildPoiFull is dropped.
     */
    public static List<MapSearchPoi> linesToPois(final List<Line> lines, final String keyword) {
        if (lines == null || lines.isEmpty()) {
            return null;
        }
        return lines.stream().map(new Function<Line, MapSearchPoi>() {
            @Override
            public MapSearchPoi apply(final Line it) {
                return createPoi("0", it.getId(), it.getName(),
                        iconIndexString(R.mipmap.route, AppConfig.pointIcons), 0.0, 0.0,
                        CoordType.GPS, keyword);
            }
        }).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * Regions with AreaType "1" become item type "3" with the navi_guanzhi icon, and all others
     * item type "2" with kongyu. getAreaType must not be null, because equals is called on it
     * outside any try.
     */
    public static List<MapSearchPoi> regionsToPois(final List<Region> regions, final String keyword) {
        if (regions == null || regions.isEmpty()) {
            return null;
        }
        return regions.stream().map(new Function<Region, MapSearchPoi>() {
            @Override
            public MapSearchPoi apply(final Region it) {
                final boolean isGuanZhi = it.getAreaType().equals("1");
                return createPoi(isGuanZhi ? "3" : "2", it.getId(), it.getName(),
                        iconIndexString(isGuanZhi ? R.mipmap.navi_guanzhi : R.mipmap.kongyu,
                                AppConfig.pointIcons),
                        0.0, 0.0, CoordType.GPS, keyword);
            }
        }).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * The next getInstance builds a new object with empty caches. References already held keep the
     * old instance and its caches.
     */
    public static void reset() {
        MapSearch.instance = null;
    }

    /**
     * Collects POIs from each enabled source in a fixed order: map items, lines, regions, GAAP
     * airports, aerodromes, VORs, NDBs, designated points. Collections.sort is stable, so equal
     * weights keep that source order. With no keyword every weight is 0, nothing is filtered, and
     * the source order comes back unchanged.
     */
    private List<MapSearchPoi> searchAll(final String keyword, final boolean searchMapItem,
                                         final boolean searchLine, final boolean searchRegion,
                                         final boolean searchAirport, final boolean searchAdHp,
                                         final boolean searchVor, final boolean searchNdb, final boolean searchDesignated) {
        final List<MapSearchPoi> searchPois = new ArrayList<MapSearchPoi>();
        if (searchMapItem) {
            final List<MapSearchPoi> mapItemPois = loadMapItemPois(keyword);
            if (mapItemPois != null && mapItemPois.size() > 0) {
                searchPois.addAll(mapItemPois);
            }
        }
        if (searchLine) {
            final List<MapSearchPoi> linePois = linesToPois(loadLines(), keyword);
            if (linePois != null && linePois.size() > 0) {
                searchPois.addAll(linePois);
            }
        }
        if (searchRegion) {
            final List<MapSearchPoi> regionPois = regionsToPois(loadRegions(), keyword);
            if (regionPois != null && regionPois.size() > 0) {
                searchPois.addAll(regionPois);
            }
        }
        if (searchAirport) {
            // The cached list is reused across searches and reloaded only while it is null or
            // empty.
            if (this.airports == null || this.airports.size() == 0) {
                this.airports = loadAirports();
            }
            final List<MapSearchPoi> airports = airportsToPois(this.airports, keyword);
            if (airports != null && airports.size() > 0) {
                searchPois.addAll(airports);
            }
        }
        if (searchAdHp) {
            if (this.adHps == null || this.adHps.size() == 0) {
                this.adHps = loadAdHps();
            }
            final List<MapSearchPoi> adHps = adHpsToPois(this.adHps, keyword);
            if (adHps != null && adHps.size() > 0) {
                searchPois.addAll(adHps);
            }
        }
        if (searchVor) {
            if (this.vors == null || this.vors.size() == 0) {
                this.vors = loadVors();
            }
            final List<MapSearchPoi> vorPois = new ArrayList<MapSearchPoi>();
            // VORs are built inline rather than through vorsToPois. Every cached VOR is added
            // here, and zero-weight ones are removed only by the keyword filter below.
            for (final NaipVOR vor : this.vors != null ? this.vors : Collections.<NaipVOR>emptyList()) {
                // the weight is scored on the code only, the shown name is code + name
                final String str = vor.getCode_id();
                final MapSearchPoi poi = new MapSearchPoi();
                poi.setId(vor.getId());
                poi.setName(vor.getCode_id() + vor.getTxt_name());
                // iconIndexString always returns decimal digits, so this parseInt does not fail.
                poi.setIconType(Integer.parseInt(iconIndexString(R.mipmap.vor4, AppConfig.pointIcons)));
                poi.setCoordType(CoordType.GPS);
                poi.setLat(AppUtils.parseDms(vor.getGeo_lat(), 2));
                poi.setLng(AppUtils.parseDms(vor.getGeo_long(), 3));
                poi.setSearchNameWeight(matchScore(str, keyword));
                // The colored text is the plain code and name with no highlight spans, unlike POIs
                // built through buildPoi.
                poi.setColorSpan(new SpannableStringBuilder(vor.getCode_id() + vor.getTxt_name()));
                vorPois.add(poi);
            }
            searchPois.addAll(vorPois);
        }
        if (searchNdb) {
            if (this.ndbs == null || this.ndbs.size() == 0) {
                this.ndbs = loadNdbs();
            }
            final List<MapSearchPoi> ndbPois = ndbsToPois(this.ndbs, keyword);
            if (ndbPois != null && ndbPois.size() > 0) {
                searchPois.addAll(ndbPois);
            }
        }
        if (searchDesignated) {
            if (this.designatedPoints == null || this.designatedPoints.size() == 0) {
                this.designatedPoints = loadDesignatedPoints();
            }
            final List<MapSearchPoi> dp = toDesignatedPois(this.designatedPoints, keyword);
            if (dp != null && dp.size() > 0) {
                searchPois.addAll(dp);
            }
        }
        // A null keyword counts as empty here, so nothing is filtered.
        if (!TextUtils.isEmpty(keyword)) {
            final List<MapSearchPoi> keywordPois =
                    searchPois.stream().filter(it -> hasNameWeightAll(it)).collect(Collectors.toList());
            searchPois.clear();
            searchPois.addAll(keywordPois);
        }
        Collections.sort(searchPois, (a, b) -> compareNameWeightAll(a, b));
        return searchPois;
    }

    /**
     * Gathers the holder's region items, then its point items, drops deleted ones and converts the
     * rest. Items without points come back null and are filtered out.
     */
    private List<MapSearchPoi> loadMapItemPois(final String keyword) {
        final List<MapItem> items = new ArrayList<MapItem>();
        final List<MapItem> regionItems = FlightItemHolder.getInstance().getRegionItems();
        if (regionItems.size() > 0) {
            items.addAll(regionItems);
        }
        final List<MapItem> pointItems = FlightItemHolder.getInstance().getPointItems();
        if (pointItems.size() > 0) {
            items.addAll(pointItems);
        }
        return items.stream()
                .filter(it -> isNotDeleted(it))
                .map(it -> mapItemToPoi(keyword, it))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    private static boolean isNotDeleted(final MapItem it) {
        return !it.getDelete();
    }

    /**
     * Same conversion as toMapItemPoi, used by loadMapItemPois.
     */
    private static MapSearchPoi mapItemToPoi(final String keyword, final MapItem it) {
        try {
            if (it.getPoints() == null || it.getPoints().isEmpty()) {
                return null;
            }
            return buildPoi(it.getFlyElementId(), it.getName(),
                    it.getPoints().get(0).getIconType(), it.getPoints().get(0).getLatitude(),
                    it.getPoints().get(0).getLongitude(), CoordType.findEnumByValue(it.getCoordinate()), keyword);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Scores how well a name matches a keyword: exact match highest, then case-insensitive match,
     * then 100 per character of the longest matching prefix plus one per occurrence of each keyword character.
     */
    public static Integer matchScore(final String name, final String keyword) {
        int score = 0;
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(keyword)) {
            return 0;
        }
        try {
            // Case-sensitive equality scores highest and case-insensitive equality one lower. An
            // exact spelling therefore ranks above a case variant, and both rank above any partial
            // match.
            if (name.equals(keyword)) {
                return Integer.MAX_VALUE;
            }
            final String nameUpper = name.toUpperCase();
            if (nameUpper.equals(keyword.toUpperCase())) {
                return Integer.MAX_VALUE - 1;
            }
            final String keywordUpper = keyword.toUpperCase();
            // Tries the longest keyword prefix first and stops at the first one that starts the
            // name, adding 100 per character. For name "ZBAA" and keyword "zba", "ZBA" is a prefix
            // at i = 3, which adds 300.
            for (int i = keywordUpper.toCharArray().length; i > 0; --i) {
                if (nameUpper.startsWith(keywordUpper.substring(0, i))) {
                    score += 100 * i;
                    break;
                }
            }
            // Each uppercased keyword character found in the name adds one point per occurrence in
            // the uppercased name. Continuing the example, Z adds 1, B adds 1 and A adds 2, for
            // 304. Repeats count again: keyword "AA" against "BAA" gets no prefix points and 2 + 2
            // = 4.
            final ArrayList<Character> chars = matchingChars(name, keyword);
            int j = chars.size();
            // j counts down from the list size, so chars.size() - j walks the list from the first
            // element to the last.
            while (j != 0) {
                final Character c = chars.get(chars.size() - j);
                if (nameUpper.contains(c.toString())) {
                    final SpannableString spannableString = new SpannableString(name.toUpperCase());
                    final Matcher matcher = Pattern.compile(Pattern.quote(c.toString())).matcher(spannableString);
                    while (matcher.find()) {
                        ++score;
                    }
                }
                --j;
            }
        }
        catch (Exception e) {
            // Any exception yields 0, which the keyword filters treat as no match.
            e.printStackTrace();
            return 0;
        }
        return score;
    }

    /**
     * Lets the line and region converters choose the item type; buildPoi fixes it to "1".
     */
    static MapSearchPoi createPoi(final String itemType, final String id, final String name,
                                  final String iconType, final double lat, final double lng,
                                  final CoordType coordType, final String keyword) {
        return buildPoiFull(itemType, id, name, iconType, lat, lng, coordType, keyword);
    }

    /**
     * Aerodromes come first, tagged MH, then GAAP airports tagged TH. The tag is set before
     * filtering and stays on the sorted results. Because the sort is stable, aerodromes stay ahead
     * of airports on equal weight.
     */
    public List<MapSearchPoi> searchPathAdHpAndAirports(final String keyword) {
        final List<MapSearchPoi> searchPois = new ArrayList<MapSearchPoi>();
        if (this.adHps == null || this.adHps.size() == 0) {
            this.adHps = loadAdHps();
        }
        final List<MapSearchPoi> adHps = adHpsToPois(this.adHps, keyword);
        if (adHps != null && adHps.size() > 0) {
            for (final MapSearchPoi item : adHps) {
                item.setPlanningKey(PathPlanningKey.MH);
            }
            searchPois.addAll(adHps);
        }
        if (this.airports == null || this.airports.size() == 0) {
            this.airports = loadAirports();
        }
        final List<MapSearchPoi> thAirports = airportsToPois(this.airports, keyword);
        if (thAirports != null && thAirports.size() > 0) {
            for (final MapSearchPoi airport : thAirports) {
                airport.setPlanningKey(PathPlanningKey.TH);
            }
            searchPois.addAll(thAirports);
        }
        if (!TextUtils.isEmpty(keyword)) {
            final List<MapSearchPoi> keywordPois =
                    searchPois.stream().filter(it -> hasNameWeight(it)).collect(Collectors.toList());
            searchPois.clear();
            searchPois.addAll(keywordPois);
        }
        Collections.sort(searchPois, (a, b) -> compareNameWeight(a, b));
        return searchPois;
    }

    private static boolean hasNameWeight(final MapSearchPoi it) {
        return it.getSearchNameWeight() != 0;
    }

    /**
     * Descending by name weight, used by searchPathAdHpAndAirports.
     */
    private static int compareNameWeight(final MapSearchPoi a, final MapSearchPoi b) {
        return -a.getSearchNameWeight() + b.getSearchNameWeight();
    }

    /**
     * Collects airports (TH), aerodromes (MH), VORs (VOR), NDBs (NDB) and designated points (HLP),
     * filling any empty cache first. Here VORs are scored on their name through vorToPoi, not on
     * their code.
     */
    public List<MapSearchPoi> searchPathPlanning(final String keyword) {
        final List<MapSearchPoi> searchPois = new ArrayList<MapSearchPoi>();
        if (this.airports == null || this.airports.size() == 0) {
            this.airports = loadAirports();
        }
        final List<MapSearchPoi> thAirports = airportsToPois(this.airports, keyword);
        if (thAirports != null && thAirports.size() > 0) {
            for (final MapSearchPoi airport : thAirports) {
                airport.setPlanningKey(PathPlanningKey.TH);
            }
            searchPois.addAll(thAirports);
        }
        if (this.adHps == null || this.adHps.size() == 0) {
            this.adHps = loadAdHps();
        }
        final List<MapSearchPoi> adHps = adHpsToPois(this.adHps, keyword);
        if (adHps != null && adHps.size() > 0) {
            for (final MapSearchPoi item : adHps) {
                item.setPlanningKey(PathPlanningKey.MH);
            }
            searchPois.addAll(adHps);
        }
        if (this.vors == null || this.vors.size() == 0) {
            this.vors = loadVors();
        }
        final List<MapSearchPoi> vors = vorsToPois(this.vors, keyword);
        if (vors != null && vors.size() > 0) {
            for (final MapSearchPoi vor : vors) {
                vor.setPlanningKey(PathPlanningKey.VOR);
            }
            searchPois.addAll(vors);
        }
        if (this.ndbs == null || this.ndbs.size() == 0) {
            this.ndbs = loadNdbs();
        }
        final List<MapSearchPoi> ndbs = ndbsToPois(this.ndbs, keyword);
        if (ndbs != null && ndbs.size() > 0) {
            for (final MapSearchPoi ndb : ndbs) {
                ndb.setPlanningKey(PathPlanningKey.NDB);
            }
            searchPois.addAll(ndbs);
        }
        if (this.designatedPoints == null || this.designatedPoints.size() == 0) {
            this.designatedPoints = loadDesignatedPoints();
        }
        final List<MapSearchPoi> dp = toDesignatedPois(this.designatedPoints, keyword);
        if (dp != null && dp.size() > 0) {
            for (final MapSearchPoi item2 : dp) {
                item2.setPlanningKey(PathPlanningKey.HLP);
            }
            searchPois.addAll(dp);
        }
        if (!TextUtils.isEmpty(keyword)) {
            final List<MapSearchPoi> keywordPois =
                    searchPois.stream().filter(it -> hasNameWeightPlanning(it)).collect(Collectors.toList());
            searchPois.clear();
            searchPois.addAll(keywordPois);
        }
        Collections.sort(searchPois, (a, b) -> compareNameWeightPlanning(a, b));
        return searchPois;
    }

    /**
     * Chooses sources by the keyword's shape and returns DirectPointPoi wrappers sorted by
     * descending search weight. keyword must not be null, because the letter pattern is matched
     * before any empty check.
     */
    public List<DirectPointPoi> searchDirectByText(final String keyword) {
        final List<DirectPointPoi> points = new ArrayList<DirectPointPoi>();
        // a purely alphabetic keyword searches only civil aerodromes and VORs, scored by their codes
        if (MapSearch.letterPattern.matcher(keyword).matches()) {
            if (this.adHps == null || this.adHps.isEmpty()) {
                this.adHps = loadAdHps();
            }
            if (this.vors == null || this.vors.size() == 0) {
                this.vors = loadVors();
            }
            // Returns early only when both caches are still empty after loading.
            if ((this.adHps == null || this.adHps.isEmpty()) && (this.vors == null || this.vors.isEmpty())) {
                return new ArrayList<DirectPointPoi>();
            }
            // Aerodromes are scored on their code but named and colored by their plain name, with
            // no highlight spans.
            for (final NaipAdHp hp : this.adHps != null ? this.adHps : Collections.<NaipAdHp>emptyList()) {
                String str = hp.getCode_id();
                final MapSearchPoi poi = new MapSearchPoi();
                poi.setId(hp.getAd_hp_id());
                poi.setName(hp.getTxt_name());
                poi.setIconType(Integer.parseInt(iconIndexString(R.drawable.airport_civil, AppConfig.pointIcons)));
                poi.setCoordType(CoordType.GPS);
                poi.setLat(AppUtils.parseDms(hp.getGeo_lat(), 2));
                poi.setLng(AppUtils.parseDms(hp.getGeo_long(), 3));
                poi.setSearchNameWeight(matchScore(str, keyword));
                poi.setColorSpan(new SpannableStringBuilder(hp.getTxt_name()));
                points.add(this.toDirectPoi(poi, DirectPointType.CIVIL));
            }
            // VORs are scored on the code and named code plus name, as in searchAll.
            for (final NaipVOR vor : this.vors != null ? this.vors : Collections.<NaipVOR>emptyList()) {
                final String str = vor.getCode_id();
                final MapSearchPoi poi = new MapSearchPoi();
                poi.setId(vor.getId());
                poi.setName(vor.getCode_id() + vor.getTxt_name());
                poi.setIconType(Integer.parseInt(iconIndexString(R.mipmap.vor4, AppConfig.pointIcons)));
                poi.setCoordType(CoordType.GPS);
                poi.setLat(AppUtils.parseDms(vor.getGeo_lat(), 2));
                poi.setLng(AppUtils.parseDms(vor.getGeo_long(), 3));
                poi.setSearchNameWeight(matchScore(str, keyword));
                poi.setColorSpan(new SpannableStringBuilder(vor.getCode_id() + vor.getTxt_name()));
                points.add(this.toDirectPoi(poi, DirectPointType.VOR));
            }
        }
        else {
            // Any other keyword, including an empty one, searches GAAP airports, aerodromes, the
            // holder's region items, NDBs and designated points, all scored by name through
            // buildPoi. This branch does not include VORs.
            if (this.airports == null || this.airports.size() == 0) {
                this.airports = loadAirports();
            }
            final List<MapSearchPoi> airports = airportsToPois(this.airports, keyword);
            points.addAll(this.toDirectPois(airports, DirectPointType.GENERAL));
            if (this.adHps == null || this.adHps.size() == 0) {
                this.adHps = loadAdHps();
            }
            final List<MapSearchPoi> adHps = adHpsToPois(this.adHps, keyword);
            points.addAll(this.toDirectPois(adHps, DirectPointType.CIVIL));
            // Items come from getRegionItems and are tagged POINT; a null or empty list is
            // skipped.
            final List<MapItem> pointItems = FlightItemHolder.getInstance().getRegionItems();
            if (pointItems != null && pointItems.size() > 0) {
                final List<MapSearchPoi> mapItemPois = mapItemsToPois(pointItems, keyword);
                points.addAll(this.toDirectPois(mapItemPois, DirectPointType.POINT));
            }
            if (this.ndbs == null || this.ndbs.size() == 0) {
                this.ndbs = loadNdbs();
            }
            final List<MapSearchPoi> ndbs = ndbsToPois(this.ndbs, keyword);
            points.addAll(this.toDirectPois(ndbs, DirectPointType.NDB));
            if (this.designatedPoints == null || this.designatedPoints.size() == 0) {
                this.designatedPoints = loadDesignatedPoints();
            }
            final List<MapSearchPoi> dp = toDesignatedPois(this.designatedPoints, keyword);
            points.addAll(this.toDirectPois(dp, DirectPointType.DESIGNATED_POINT));
        }
        // Filtering and sorting use the wrapper's search weight rather than the POI's name weight.
        if (!TextUtils.isEmpty(keyword)) {
            final List<DirectPointPoi> keywordPois =
                    points.stream().filter(it -> hasSearchWeightPoi(it)).collect(Collectors.toList());
            points.clear();
            points.addAll(keywordPois);
        }
        Collections.sort(points, (a, b) -> compareDirectPoiWeight(a, b));
        LogUtil2.errorTagged(this.logTag, "searchDirectByText searchPois:" + points.size());
        return points;
    }

    /**
     * Searches every source, lines and regions included.
     */
    public List<MapSearchPoi> searchPois(final String keyword) {
        return this.searchAll(keyword, true, true, true, true, true, true, true, true);
    }

    /**
     * Searches everything except lines and regions and converts each POI with toPoint. The result
     * is null, not empty, when nothing is found.
     */
    public List<Point> searchPoints(final String keyword) {
        final List<MapSearchPoi> searchPois = this.searchAll(keyword, true, false, false, true, true, true, true, true);
        LogUtil2.errorTagged(this.logTag, "searchPointByText searchPois:" + ((searchPois == null) ? 0 : searchPois.size()));
        if (searchPois != null && searchPois.size() > 0) {
            return searchPois.stream().map(it -> toSearchPoint(it)).collect(Collectors.toList());
        }
        return null;
    }

    /**
     * The nearby variant searches only GAAP airports and aerodromes; otherwise it behaves as
     * searchPoints.
     */
    public List<Point> searchPointsOrNearby(final String keyword, final boolean isNearby) {
        if (!isNearby) {
            return this.searchPoints(keyword);
        }
        final List<MapSearchPoi> searchPois = this.searchAll(keyword, false, false, false, true, true, false, false, false);
        if (searchPois != null && searchPois.size() > 0) {
            return searchPois.stream().map(it -> toNearbyPoint(it)).collect(Collectors.toList());
        }
        return null;
    }

    /**
     * Fixes item type "1" for the point records.
     */
    private static MapSearchPoi buildPoi(final String id, final String name, final String iconType, final double lat, final double lng, final CoordType coordType, final String keyword) {
        return buildPoiFull("1", id, name, iconType, lat, lng, coordType, keyword);
    }

    /**
     * An empty icon string gives icon 0. A non-numeric one throws, and any exception makes the
     * whole POI null, which the stream converters drop. highlightMatches scores the name again to
     * choose between whole-keyword and per-character coloring.
     */
    private static MapSearchPoi buildPoiFull(final String itemType, final String id, final String name,
                                             final String iconTypeStr, final double lat, final double lng,
                                             final CoordType coordType, final String keyword) {
        try {
            final MapSearchPoi poi = new MapSearchPoi();
            poi.setItemType(itemType);
            poi.setId(id);
            poi.setName(name);
            if (TextUtils.isEmpty(iconTypeStr)) {
                poi.setIconType(0);
            }
            else {
                poi.setIconType(Integer.parseInt(iconTypeStr));
            }
            poi.setCoordType(coordType);
            poi.setLat(lat);
            poi.setLng(lng);
            poi.setSearchNameWeight(matchScore(name, keyword));
            poi.setColorSpan(highlightMatches(name, keyword));
            return poi;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps an icon index back to its resource in AppConfig.pointIcons; an out-of-range index falls
     * back to the first icon.
     */
    public static int iconByIndex(final int index) {
        try {
            return AppConfig.pointIcons[index];
        }
        catch (Exception e) {
            e.printStackTrace();
            return AppConfig.pointIcons[0];
        }
    }

    /**
     * Returns arr[index], or the first entry of AppConfig.pointIcons when index is out of range.
     */
    public static int safeGet(final int[] arr, final int index) {
        try {
            return arr[index];
        }
        catch (Exception e) {
            e.printStackTrace();
            return AppConfig.pointIcons[0];
        }
    }

    /**
     * Inverse of iconByIndex: returns the first index of iconRes in AppConfig.pointIcons, or 0
     * when it is absent.
     */
    public static int findIconIndex(final int iconRes) {
        return IntStream.range(0, AppConfig.pointIcons.length).filter(i -> matchesIconAt(iconRes, i)).findFirst().orElse(0);
    }

    /**
     * Parses an index string such as one from iconIndexString and returns that icon. A null,
     * non-numeric or out-of-range string gives the first icon.
     */
    public static int iconFromString(final String str) {
        try {
            return AppConfig.pointIcons[Integer.parseInt(str)];
        }
        catch (Exception e) {
            e.printStackTrace();
            return AppConfig.pointIcons[0];
        }
    }

    private static boolean matchesIconAt(final int iconRes, final int i) {
        return AppConfig.pointIcons[i] == iconRes;
    }

    /**
     * value is compared as an icon index with the indices of the four hangludian icons. A missing
     * icon's index is 0, so value 0 also matches whenever any of them is absent.
     */
    public static boolean isHangludianIcon(final int value) {
        final int[] arr = AppConfig.pointIcons;
        return value == findIndexInArray(R.mipmap.hangludian1, arr)
                || value == findIndexInArray(R.mipmap.hangludian2, arr)
                || value == findIndexInArray(R.mipmap.hangludian3, arr)
                || value == findIndexInArray(R.mipmap.hangludian4, arr);
    }

    /**
     * Returns the index as a decimal string, which the POI builders parse back with
     * Integer.parseInt; an absent value gives "0".
     */
    public static String iconIndexString(final int value, final int[] arr) {
        return String.valueOf(IntStream.range(0, arr.length).filter(i -> matchesIndexAt(arr, value, i)).findFirst().orElse(0));
    }

    /**
     * Colors the parts of the text that match the keyword: the whole keyword on an exact match,
     * otherwise every occurrence of each keyword character.
     */
    public static SpannableStringBuilder highlightMatches(final String text, final String keyword) {
        // Starts from the unstyled text, which is returned as is for an empty keyword.
        final SpannableStringBuilder style = new SpannableStringBuilder(text);
        if (TextUtils.isEmpty(keyword)) {
            return style;
        }
        // Only a case-sensitive exact match colors the keyword as a whole. A case-insensitive
        // equal name scores Integer.MAX_VALUE - 1 and goes to the per-character branch.
        if (matchScore(text, keyword) == Integer.MAX_VALUE) {
            final Pattern pattern = Pattern.compile(Pattern.quote(keyword));
            // Match offsets are found in the uppercased copy and applied to the original text at
            // the same positions.
            final Matcher matcher = pattern.matcher(new SpannableString(text.toUpperCase()));
            while (matcher.find()) {
                // Text inserted later at either end of a match is not colored.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#529fe5")), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        else {
            // For text "Zbaa" and keyword "ba", the list holds B and A; B colors position 1, and A
            // colors positions 2 and 3.
            final ArrayList<Character> chars = matchingChars(text, keyword);
            int i = chars.size();
            while (i != 0) {
                final Character c = chars.get(chars.size() - i);
                if (text.toUpperCase().contains(c.toString())) {
                    final Pattern pattern = Pattern.compile(Pattern.quote(c.toString()));
                    final Matcher matcher = pattern.matcher(new SpannableString(text.toUpperCase()));
                    while (matcher.find()) {
                        style.setSpan(new ForegroundColorSpan(Color.parseColor("#529fe5")), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                --i;
            }
        }
        return style;
    }

    /**
     * Uppercases both strings and keeps each keyword character found in the text, in keyword order
     * with repeats. A null argument throws before anything is added, so the result is an empty
     * list.
     */
    private static ArrayList<Character> matchingChars(final String text, final String keyword) {
        final ArrayList<Character> chars = new ArrayList<Character>();
        try {
            final String upper = text.toUpperCase();
            for (final char c : keyword.toUpperCase().toCharArray()) {
                if (upper.indexOf(c) != -1) {
                    chars.add(c);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return chars;
    }
}
