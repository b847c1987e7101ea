/*
 * Static helpers over a greenDAO store of lines, regions, their point rows and standalone points,
 * plus a copier that unpacks a zipped database from app resources. All DAO access goes through the
 * DBController singleton, either through getInstance().getEFBDaoSession() or through the static
 * getDaoSession(). Most list queries hide soft-deleted rows with Delete <> "1" and sort by
 * CreateTime ascending, while the delete helpers remove rows outright. Nearly every method catches
 * Exception, prints it and returns a default (null, -1 or an empty list), so callers must check
 * results rather than expect exceptions; copyRawDBToApkDb is the one that lets IOException
 * through.
 */
package com.brilator.entities.daoutil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.text.TextUtils;

import com.brilator.entities.Line;
import com.brilator.entities.LinePoint;
import com.brilator.entities.Point;
import com.brilator.entities.Region;
import com.brilator.entities.RegionPoint;
import com.brilator.entities.dao.LineDao;
import com.brilator.entities.dao.LinePointDao;
import com.brilator.entities.dao.PointDao;
import com.brilator.entities.dao.RegionDao;
import com.brilator.entities.dao.RegionPointDao;
import com.brilator.utils.AppVersionUtils;
import com.brilator.utils.UserPrefs;

import org.greenrobot.greendao.query.QueryBuilder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DBUtil {

    /**
     * Both paths are computed once, during class initialisation; BASE_DIR is not final, but
     * reassigning it later does not change DATABASE_PATH, which already holds the old value with a
     * trailing "/".
     */
    public static String BASE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/efb";
    public static String DATABASE_PATH = BASE_DIR + File.separator + "databases" + "/";

    static {
        // Runs at class load, after the two static fields above because of textual order, so the
        // databases folder exists before any caller builds a path under it; the mkdirs result is
        // not checked.
        File temp = new File(DATABASE_PATH);
        if (!temp.exists()) {
            temp.mkdirs();
        }
    }

    public static final String FinalEFBEncrypted_DB = "EFBGDEncrypted.db";
    @Deprecated
    public static final String EFB_DB = "efb.db";

    @Deprecated
    public static final String EFBEncrypted_DB = "efbEncrypted.db";
    public static final String AIRPORT_DB = "airport.db";
    public static final String TRACK_DB = "track.db";

    /**
     * Loads every LinePoint whose LineId equals id and removes them in one deleteInTx transaction;
     * no match skips the call, and a failure is printed and swallowed, so the caller cannot tell
     * whether points remain.
     */
    public static void deleteLinePointsByLineID(LinePointDao linePointDao, String id) {
        try {
            List<LinePoint> linePoints = linePointDao
                    .queryBuilder()
                    .where(LinePointDao.Properties.LineId.eq(id))
                    .list();
            if (linePoints != null && linePoints.size() > 0) {
                linePointDao.deleteInTx(linePoints);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hard-deletes the Line rows matching lineId (normally zero or one) and then their points, in
     * that order; the line delete and the point delete are separate statements, so an error in the
     * point step leaves the line already removed.
     */
    public static void deleteLineWithPoints(String lineId) {
        try {
            LineDao lineDao = DBController.getInstance().getEFBDaoSession().getLineDao();
            LinePointDao linePointDao = DBController.getInstance().getEFBDaoSession().getLinePointDao();
            List<Line> lines = lineDao
                    .queryBuilder()
                    .where(LineDao.Properties.Id.eq(lineId))
                    .list();
            if (lines != null && lines.size() > 0) {
                for (Line line : lines) {
                    lineDao.delete(line);
                    deleteLinePointsByLineID(linePointDao, line.getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Region counterpart of deleteLinePointsByLineID: all RegionPoint rows with RegionId equal to
     * id go in one transaction, and errors are printed and swallowed.
     */
    public static void deleteRegionPointsByRegionID(RegionPointDao regionPointDao, String id) {
        try {
            List<RegionPoint> regionPoints = regionPointDao
                    .queryBuilder()
                    .where(RegionPointDao.Properties.RegionId.eq(id))
                    .list();
            if (regionPoints != null && regionPoints.size() > 0) {
                regionPointDao.deleteInTx(regionPoints);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two-step pattern as deleteLineWithPoints: each matching Region is deleted first, then
     * its RegionPoint rows through deleteRegionPointsByRegionID.
     */
    public static void deleteRegionWithPoints(String regionId) {
        try {
            RegionDao regionDao = DBController.getInstance().getEFBDaoSession().getRegionDao();
            RegionPointDao regionPointDao = DBController.getInstance().getEFBDaoSession().getRegionPointDao();
            List<Region> regions = regionDao
                    .queryBuilder()
                    .where(RegionDao.Properties.Id.eq(regionId))
                    .list();
            if (regions != null && regions.size() > 0) {
                for (Region region : regions) {
                    regionDao.delete(region);
                    deleteRegionPointsByRegionID(regionPointDao, region.getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请优先使用 greendao 进行数据库操作
     */
    @Deprecated
    public static void execSQLite(String sql) {
        try {
            // The SQL string runs as given on the EFB session's database, with no bound arguments,
            // so any values must already be embedded in it; failures are only printed.
            DBController.getInstance().getEFBDaoSession().getDatabase().execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty name returns null before any query; otherwise the first non-soft-deleted
     * Line with exactly this name is returned, and with duplicates the pick depends on database
     * order because no sort is applied.
     */
    public static Line existLineName(String name) {

        try {
            if (TextUtils.isEmpty(name)) {
                return null;
            }
            // Chained where calls are ANDed; if a row's Delete column is NULL, the SQL comparison
            // Delete <> '1' yields NULL, so such a row is excluded as well.
            List<Line> query = DBController.getInstance().getEFBDaoSession().getLineDao().queryBuilder()
                    .where(LineDao.Properties.Delete.notEq("1"))
                    .where(LineDao.Properties.Name.eq(name)).list();
            if (query != null && query.size() > 0) {
                return query.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Same lookup as existLineName but over Region rows: empty name gives null, otherwise the
     * first non-deleted region with that exact name.
     */
    public static Region existRegionName(String name) {

        try {
            if (TextUtils.isEmpty(name)) {
                return null;
            }
            List<Region> query = DBController.getInstance().getEFBDaoSession().getRegionDao().queryBuilder()
                    .where(RegionDao.Properties.Delete.notEq("1"))
                    .where(RegionDao.Properties.Name.eq(name)).list();
            if (query != null && query.size() > 0) {
                return query.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Returns the first non-deleted Line with Active = 1, or null; with several active lines the
     * one chosen follows database order, since the query has no sort.
     */
    public static Line getActivatedLine() {

        try {
            List<Line> list = DBController.getInstance().getEFBDaoSession().getLineDao().queryBuilder()
                    .where(LineDao.Properties.Delete.notEq("1"))
                    .where(LineDao.Properties.Active.eq(1)).list();
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Returns the first LinePoint with this Id or null; exceptions are swallowed without printing,
     * so an error looks the same as "not found".
     */
    public static LinePoint getLinePointById(String id) {
        LinePoint linePoint = null;
        try {
            List<LinePoint> linePoints = DBController.getInstance().getEFBDaoSession().getLinePointDao().queryBuilder()
                    .where(LinePointDao.Properties.Id.eq(id))
                    .list();
            if (linePoints != null && linePoints.size() > 0) {
                linePoint = linePoints.get(0);
            }
        } catch (Exception e) {
        }
        return linePoint;
    }

    /**
     * The argument is matched against LineId, so this returns all points of one line, unsorted; an
     * empty list means no points, while null means the query threw.
     */
    public static List<LinePoint> getLinePointsById(String lineId) {
        try {
            return DBController.getInstance().getEFBDaoSession().getLinePointDao().queryBuilder()
                    .where(LinePointDao.Properties.LineId.eq(lineId))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern as getLinePointById for the Point table: null on no match and on any error,
     * with nothing printed.
     */
    @Deprecated
    public static Point getPointById(String id) {
        Point point = null;
        try {
            List<Point> points = DBController.getInstance().getEFBDaoSession().getPointDao().queryBuilder()
                    .where(PointDao.Properties.Id.eq(id))
                    .list();
            if (points != null && points.size() > 0) {
                point = points.get(0);
            }
        } catch (Exception e) {
        }
        return point;
    }

    /**
     * Type "1" also matches rows whose JsonType is NULL, so rows stored without a type count as
     * type "1"; unlike loadLineFromDB this does not filter soft-deleted rows. A null jsonType
     * throws at equals, which is caught, and null is returned.
     */
    public static List<Line> loadLinesByJsonType(String jsonType) {
        List<Line> data = null;
        try {
            LineDao lineDao = DBController.getInstance().getEFBDaoSession().getLineDao();
            if (jsonType.equals("1")) {
                data = lineDao
                        .queryBuilder()
                        .whereOr(LineDao.Properties.JsonType.isNull(), LineDao.Properties.JsonType.eq(jsonType))
                        .orderAsc(LineDao.Properties.CreateTime)
                        .list();
            } else {
                data = lineDao
                        .queryBuilder()
                        .where(LineDao.Properties.JsonType.eq(jsonType))
                        .orderAsc(LineDao.Properties.CreateTime)
                        .list();
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Never returns null: on failure the list is simply empty, because results are added to a
     * pre-built ArrayList.
     */
    public static List<Line> loadLineFromDB() {
        List<Line> data = new ArrayList<>();
        try {
            data.addAll(DBController.getInstance().getEFBDaoSession().getLineDao()
                    .queryBuilder()
                    .where(LineDao.Properties.Delete.notEq("1"))
                    .orderAsc(LineDao.Properties.CreateTime).list());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Same as the three-argument form with no name filter.
     */
    public static List<Line> loadLineFromDB(String product, boolean contain) {
        return loadLineFromDB(product, contain, null);
    }

    /**
     * Every clause is ANDed, and each whereOr becomes one bracketed OR group; for example ("2",
     * false, "ab") gives Delete<>'1' AND JsonType='2' AND (ObstacleLine IS NULL OR
     * ObstacleLine=false) AND Name LIKE '%ab%'.
     */
    public static List<Line> loadLineFromDB(String product, boolean contain, String searchText) {
        List<Line> data = null;
        try {
            QueryBuilder<Line> query = DBController.getDaoSession().getLineDao().queryBuilder();
            query.where(LineDao.Properties.Delete.notEq("1"));
            if (product.equals("1")) {
                query.whereOr(LineDao.Properties.JsonType.isNull(), LineDao.Properties.JsonType.eq(product));
            } else {
                query.where(LineDao.Properties.JsonType.eq(product));
            }
            if (!contain) {
                // Without contain, obstacle lines are excluded and a NULL ObstacleLine counts as
                // not an obstacle; with contain, only rows explicitly true are returned.
                query.whereOr(LineDao.Properties.ObstacleLine.isNull(), LineDao.Properties.ObstacleLine.eq(false));
            } else {
                query.where(LineDao.Properties.ObstacleLine.eq(true));
            }
            if (!TextUtils.isEmpty(searchText)) {
                // searchText is wrapped in % on both sides, so any % or _ typed by the user also
                // acts as a LIKE wildcard.
                query.where(LineDao.Properties.Name.like("%" + searchText + "%"));
            }
            data = query.orderAsc(LineDao.Properties.CreateTime).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Same result as loadLineFromDB("1", ...) without the obstacle condition: non-deleted lines
     * whose JsonType is "1" or NULL, or null if the query throws.
     */
    public static List<Line> loadMyLineFromDB() {
        List<Line> data = null;
        try {
            QueryBuilder<Line> query = DBController.getDaoSession().getLineDao().queryBuilder();
            query.where(LineDao.Properties.Delete.notEq("1"));
            query.whereOr(LineDao.Properties.JsonType.isNull(), LineDao.Properties.JsonType.eq("1"));
            data = query
                    .orderAsc(LineDao.Properties.CreateTime).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Non-deleted lines flagged as obstacles only; like loadLineFromDB() it returns an empty list,
     * not null, on failure.
     */
    public static List<Line> loadObstacleLine() {
        List<Line> data = new ArrayList<>();
        try {
            data.addAll(DBController.getInstance().getEFBDaoSession().getLineDao()
                    .queryBuilder()
                    .where(LineDao.Properties.Delete.notEq("1"))
                    .where(LineDao.Properties.ObstacleLine.eq(true))
                    .orderAsc(LineDao.Properties.CreateTime).list());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Predicts the next rowid as max(rowid)+1, e.g. a highest rowid of 41 gives 42; nothing is
     * reserved, so the value only holds until another row is inserted. -1 is returned when the
     * query throws or yields no row.
     */
    public static int getLineRowId() {
        try {
            @SuppressLint("RestrictedApi") Cursor cursor = DBController.getInstance().getEFBDaoSession().getLineDao().getDatabase().rawQuery("select max(rowid)+1 from efb_line",null);
            return runSqlQuary(-1, cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Same max(rowid)+1 prediction for efb_line_point, with -1 on failure.
     */
    public static int getLinePointDataBaseRowId() {
        try {
            @SuppressLint("RestrictedApi") Cursor cursor = DBController.getInstance().getEFBDaoSession().getLinePointDao().getDatabase().rawQuery("select max(rowid)+1 from efb_line_point",null);
            return runSqlQuary(-1,cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Same prediction for efb_point.
     */
    @Deprecated
    public static int getPointDataBaseRowId() {
        try {
            @SuppressLint("RestrictedApi") Cursor cursor = DBController.getInstance().getEFBDaoSession().getPointDao().getDatabase().rawQuery("select max(rowid)+1 from efb_point",null);
            return runSqlQuary(-1, cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Non-deleted points sorted by CreateTime, or null if the query throws.
     */
    public static List<Point> loadPoints() {
        List<Point> points = null;
        try {
            points = DBController.getInstance().getEFBDaoSession().getPointDao().queryBuilder()
                    .where(PointDao.Properties.Delete.notEq("1"))
                    .orderAsc(PointDao.Properties.CreateTime)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return points;
    }

    /**
     * Same max(rowid)+1 prediction for efb_region.
     */
    public static int getRegionDataBaseRowId() {
        try {
            @SuppressLint("RestrictedApi") Cursor cursor = DBController.getInstance().getEFBDaoSession().getRegionDao().getDatabase().rawQuery("select max(rowid)+1 from efb_region",null);
            return runSqlQuary(-1, cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Runs exactly the same query as getRegionDataBaseRowId, so both give the same number for the
     * same table state.
     */
    public static int getRegionRowId() {
        try {
            @SuppressLint("RestrictedApi") Cursor cursor = DBController.getInstance().getEFBDaoSession().getRegionDao().getDatabase().rawQuery("select max(rowid)+1 from efb_region",null);
            return runSqlQuary(-1, cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Reads column 0 of the first row as an int and closes the cursor; if the cursor has no row,
     * defaultVal is kept, and a null cursor or a read error is caught and also gives defaultVal.
     */
    private static int runSqlQuary(int defaultVal, Cursor cursor) {
        int result = defaultVal;
        try {
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same max(rowid)+1 prediction for efb_region_point.
     */
    public static int getRegionPointDataBaseRowId() {
        try {
            @SuppressLint("RestrictedApi") Cursor cursor = DBController.getInstance().getEFBDaoSession().getRegionPointDao().getDatabase().rawQuery("select max(rowid)+1 from efb_region_point",null);
            return runSqlQuary(-1, cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Non-deleted regions sorted by CreateTime through the static getDaoSession(), or null on
     * error.
     */
    public static List<Region> loadRegions() {
        List<Region> data = null;
        try {
            data = DBController.getDaoSession().getRegionDao().queryBuilder()
                    .where(RegionDao.Properties.Delete.notEq("1"))
                    .orderAsc(RegionDao.Properties.CreateTime)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Region version of loadMyLineFromDB: non-deleted rows whose JsonType is "1" or NULL.
     */
    public static List<Region> loadMyRegions() {
        List<Region> data = null;
        try {
            QueryBuilder<Region> query = DBController.getDaoSession().getRegionDao().queryBuilder()
                    .where(RegionDao.Properties.Delete.notEq("1"));
            query.whereOr(RegionDao.Properties.JsonType.isNull(), RegionDao.Properties.JsonType.eq("1"));
            data = query.orderAsc(RegionDao.Properties.CreateTime)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Like loadLinesByJsonType: "1" also matches NULL JsonType, soft-deleted rows are included,
     * and a null type ends in the catch, which returns null.
     */
    public static List<Region> loadRegionsByJsonType(String type) {
        List<Region> data = null;
        try {
            RegionDao regionDao = DBController.getInstance().getEFBDaoSession().getRegionDao();
            if (type.equals("1")) {
                data = regionDao
                        .queryBuilder()
                        .whereOr(RegionDao.Properties.JsonType.isNull(), RegionDao.Properties.JsonType.eq(type))
                        .orderAsc(RegionDao.Properties.CreateTime)
                        .list();
            } else {
                data = regionDao
                        .queryBuilder()
                        .where(RegionDao.Properties.JsonType.eq(type))
                        .orderAsc(RegionDao.Properties.CreateTime)
                        .list();
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Returns each distinct non-empty FileName among non-deleted lines whose JsonType is exactly
     * "1"; for example file names a, a, b give two names. Returns null when there are no lines or
     * on error, and an empty list when lines exist but none qualify.
     */
    public static List<String> getLineGroupNames() {

        try {
            List<Line> lines = DBController.getInstance().getEFBDaoSession().getLineDao().queryBuilder()
                    .where(LineDao.Properties.Delete.notEq("1"))
                    .orderAsc(LineDao.Properties.CreateTime)
                    .list();
            if (lines != null && !lines.isEmpty()) {
                Map<String, List<Line>> groupLineFileNames = lines.stream()
                        .filter(line -> line.getJsonType().equals("1") && !TextUtils.isEmpty(line.getFileName()))
                        .collect(Collectors.groupingBy(Line::getFileName));
                // Names come from the grouping map's key set, so their order is the map's order
                // and not the CreateTime order of the query.
                return new ArrayList<>(groupLineFileNames.keySet());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Same grouping as getLineGroupNames, but lines marked as obstacles are dropped before
     * grouping, so a file whose only lines are obstacles yields no name.
     */
    public static List<String> getExcludingObstacleLineGroupNames() {

        try {
            List<Line> lines = DBController.getInstance().getEFBDaoSession().getLineDao().queryBuilder()
                    .where(LineDao.Properties.Delete.notEq("1"))
                    .orderAsc(LineDao.Properties.CreateTime)
                    .list();
            if (lines != null && !lines.isEmpty()) {
                Map<String, List<Line>> groupLineFileNames = lines.stream()
                        .filter(line -> line.getJsonType().equals("1") && !TextUtils.isEmpty(line.getFileName()) && !line.isObstacleLine())
                        .collect(Collectors.groupingBy(Line::getFileName));
                return new ArrayList<>(groupLineFileNames.keySet());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Region counterpart of getLineGroupNames: distinct non-empty FileName values of non-deleted
     * regions with JsonType "1", in map order.
     */
    public static List<String> getRegionGroupNames() {

        try {
            List<Region> regions = DBController.getInstance().getEFBDaoSession().getRegionDao().queryBuilder()
                    .where(RegionDao.Properties.Delete.notEq("1"))
                    .orderAsc(RegionDao.Properties.CreateTime)
                    .list();
            if (regions != null && !regions.isEmpty()) {
                Map<String, List<Region>> groupRegionFileNames = regions.stream()
                        .filter(region -> region.getJsonType().equals("1") && !TextUtils.isEmpty(region.getFileName()))
                        .collect(Collectors.groupingBy(Region::getFileName));
                return new ArrayList<>(groupRegionFileNames.keySet());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * The early return avoids building an IN clause from a null or empty list; each id becomes one
     * bound parameter, so SQLite's limit on variables per statement bounds how many ids one call
     * can take.
     */
    public static void batchDeleteLinePointsByLineIds(LinePointDao linePointDao, List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        try {
            // 批量查询并删除LinePoint数据
            List<LinePoint> linePoints = linePointDao
                    .queryBuilder()
                    .where(LinePointDao.Properties.LineId.in(ids))
                    .list();
            if (linePoints != null && !linePoints.isEmpty()) {
                linePointDao.deleteInTx(linePoints);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lines are loaded and removed with deleteInTx, then points are removed by a single DELETE
     * statement without loading them; the point delete runs even when no Line matched, and the two
     * steps are separate transactions.
     */
    public static void batchDeleteLinesWithPoints(List<String> lineIds) {
        if (lineIds == null || lineIds.isEmpty()) {
            return;
        }
        try {
            LineDao lineDao = DBController.getInstance().getEFBDaoSession().getLineDao();
            LinePointDao linePointDao = DBController.getInstance().getEFBDaoSession().getLinePointDao();

            // 批量查询并删除Line数据
            List<Line> lines = lineDao
                    .queryBuilder()
                    .where(LineDao.Properties.Id.in(lineIds))
                    .list();
            if (lines != null && !lines.isEmpty()) {
                lineDao.deleteInTx(lines);
            }

            // 批量删除关联的LinePoint数据
            linePointDao.queryBuilder().where(LinePointDao.Properties.LineId.in(lineIds)).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Region counterpart of batchDeleteLinePointsByLineIds, with the same early return on null or
     * empty ids.
     */
    public static void batchDeleteRegionPointsByRegionIds(RegionPointDao regionPointDao, List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        try {
            // 批量查询并删除RegionPoint数据
            List<RegionPoint> regionPoints = regionPointDao
                    .queryBuilder()
                    .where(RegionPointDao.Properties.RegionId.in(ids))
                    .list();
            if (regionPoints != null && !regionPoints.isEmpty()) {
                regionPointDao.deleteInTx(regionPoints);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same order as batchDeleteLinesWithPoints: regions through deleteInTx, then their points
     * through a direct DELETE that does not detach cached RegionPoint entities.
     */
    public static void batchDeleteRegionsWithPoints(List<String> regionIds) {
        if (regionIds == null || regionIds.isEmpty()) {
            return;
        }
        try {
            RegionDao regionDao = DBController.getInstance().getEFBDaoSession().getRegionDao();
            RegionPointDao regionPointDao = DBController.getInstance().getEFBDaoSession().getRegionPointDao();

            // 批量查询并删除Region数据
            List<Region> regions = regionDao
                    .queryBuilder()
                    .where(RegionDao.Properties.Id.in(regionIds))
                    .list();
            if (regions != null && !regions.isEmpty()) {
                regionDao.deleteInTx(regions);
            }

            // 批量删除关联的RegionPoint数据
            regionPointDao.queryBuilder().where(RegionPointDao.Properties.RegionId.in(regionIds)).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the archive was unpacked and false when the existing file was kept. The
     * existence check uses outDir + outName joined without a separator, so outDir must end with
     * one, as DATABASE_PATH does. The copy runs when the file is missing, when forceCopy is set,
     * or when the stored version differs; e.g. stored "1.2" against current "1.3" deletes the old
     * file, unpacks and stores "1.3".
     */
    public static boolean copyRawDBToApkDb(Context ctx, int rawFileId, String outDir, String outName, boolean forceCopy) throws IOException {
        File outDirFile = new File(outDir);
        if (!outDirFile.exists()) {
            outDirFile.mkdirs();
        }
        // an existing db is replaced when forceCopy is set or the stored app version differs from the current one
        boolean dbExist = isDbFileExists(new File(outDir + outName), forceCopy || TextUtils.isEmpty(UserPrefs.getPref("is_copy_airport",""))
                || !(UserPrefs.getPref("is_copy_airport","")).equals(AppVersionUtils.getVersionName(ctx)));
        if (!dbExist) {

            // Each zip entry is written to outDir plus its own entry name, so the extracted file
            // names come from the archive and outName only decides whether extraction happens.
            InputStream is = ctx.getResources().openRawResource(rawFileId);
            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(is));
            ZipEntry ze;
            while ((ze = zis.getNextEntry()) != null) {
                byte[] buffer = new byte[1024 * 4];
                int count;
                FileOutputStream fos = new FileOutputStream(outDir + ze.getName());
                BufferedOutputStream bos = new BufferedOutputStream(fos, buffer.length);
                // read returns -1 at the end of the current entry, not of the whole archive, so
                // this inner loop copies exactly one entry before getNextEntry moves on.
                while ((count = zis.read(buffer, 0, buffer.length)) != -1) {
                    bos.write(buffer, 0, count);
                }
                bos.flush();
                // Closing the buffered stream also closes the FileOutputStream it wraps.
                bos.close();
            }
            zis.close();
            is.close();
            // The version is stored only after every entry has been written; if an IOException
            // escapes earlier, the old or empty value remains and the next call deletes the
            // partial file and extracts again.
            UserPrefs.putPref("is_copy_airport",AppVersionUtils.getVersionName(ctx));
        }
        return !dbExist;
    }

    /**
     * When the file exists and del is true, it is deleted and reported as absent; the result of
     * delete is not checked, so the caller goes on to extract over it either way.
     */
    private static boolean isDbFileExists(File file, boolean del) {
        boolean exists = file.exists();
        if (exists && del) {
            file.delete();
            exists = false;
        }
        return exists;
    }

}
