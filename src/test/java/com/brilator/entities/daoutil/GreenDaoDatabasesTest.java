/*
 * Robolectric tests for the per-user greenDAO databases that DBController opens. signIn stores a
 * userId in UserPrefs and resets the controller so getInstance builds a fresh one for that user,
 * and closeDatabases resets it again after each test. The tests check that both sessions exist
 * with the expected table count and schema version, that rows of several entity types come back
 * after the session cache is cleared, and that older efb.db and track.db files are moved into the
 * user's folder and upgraded. count and tableCount read single integers straight from SQLite.
 */
package com.brilator.entities.daoutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brilator.beans.UserCheckSheetBean;
import com.brilator.entities.FlightLog;
import com.brilator.entities.Line;
import com.brilator.entities.LinePoint;
import com.brilator.entities.Point;
import com.brilator.entities.Region;
import com.brilator.entities.RegionPoint;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.FlightLogDao;
import com.brilator.entities.dao.RegionPointDao;
import com.brilator.entities.dao.TrackPointDao;
import com.brilator.entities.dao.UserCheckSheetBeanDao;
import com.brilator.tracks.Track;
import com.brilator.tracks.TrackPoint;
import com.brilator.utils.AppConfig;
import com.brilator.utils.UserPrefs;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's greenDAO databases (EFB and track) as DBController opens them after login. */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoDatabasesTest {

    @After
    public void closeDatabases() {
        // Paired with the reset inside signIn, so each test starts from a controller created after
        // its own userId is stored.
        DBController.resetInstance();
    }

    private static DBController signIn(String userId) {
        // The preference is written before the reset and getInstance; the first test then finds
        // the files under DBUtil.DATABASE_PATH followed by this id.
        UserPrefs.putPref("userId", userId);
        DBController.resetInstance();
        return DBController.getInstance();
    }

    private static int count(Database db, String sql) {
        // Null selection args are passed because the SQL has no placeholders, and the cursor is
        // closed in finally even when the assertion fails.
        Cursor c = db.rawQuery(sql, null);
        try {
            // moveToFirst is asserted so that an empty result fails here rather than as a cursor
            // error in getInt; only column 0 of the first row is read.
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        } finally {
            c.close();
        }
    }

    private static int tableCount(Database db) {
        // Tables named sqlite_ (such as sqlite_sequence) and android_metadata, which SQLite and
        // Android add, are left out so the count covers only the schema's own tables.
        return count(db, "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'");
    }

    @Test
    public void afterLoginTheUsersDatabasesAreCreatedInTheUsersFolderWithAllTables() {
        DBController controller = signIn("u-new");
        DaoSession efb = controller.getEFBDaoSession();
        DaoSession track = controller.getTrackDS();

        assertNotNull(efb);
        assertNotNull(track);
        String userDir = DBUtil.DATABASE_PATH + "u-new";
        // getFinalEncryptedFile takes the user's folder path; the test only checks that the
        // returned file exists once both sessions are open.
        assertTrue(DBController.getFinalEncryptedFile(userDir).exists());
        // The EFB and track databases are each expected to hold 91 tables, while user_version 96
        // is checked on the EFB database only in this test.
        assertEquals(91, tableCount(efb.getDatabase()));
        assertEquals(96, count(efb.getDatabase(), "PRAGMA user_version"));
        assertEquals(91, tableCount(track.getDatabase()));
    }

    @Test
    public void storedDataRoundTrips() {
        DBController controller = signIn("u-data");
        DaoSession efb = controller.getEFBDaoSession();

        FlightLog log = new FlightLog();
        log.setId("log-1");
        log.setTitle("Circuit training");
        log.setPlanStartTime(new Date(1_700_000_000_000L));
        log.setPlanEndTime(new Date(1_700_003_600_000L));
        efb.getFlightLogDao().insert(log);
        // clear empties the session's identity cache, so the query below reads the row back from
        // the database instead of returning the inserted object.
        efb.clear();
        // The window 1_699_999_000_000 to 1_700_001_000_000 ms holds the start time
        // 1_700_000_000_000 but not the end time 1_700_003_600_000, so a match shows the filter
        // reads PlanStartTime.
        List<FlightLog> logs = efb.getFlightLogDao().queryBuilder()
                .where(FlightLogDao.Properties.PlanStartTime.ge(new Date(1_699_999_000_000L)),
                        FlightLogDao.Properties.PlanStartTime.le(new Date(1_700_001_000_000L)))
                .list();
        assertEquals(1, logs.size());
        assertEquals("Circuit training", logs.get(0).getTitle());
        // The end time comes back to the millisecond, one hour (3_600_000 ms) after the start.
        assertEquals(1_700_003_600_000L, logs.get(0).getPlanEndTime().getTime());

        Point point = new Point();
        point.setId("pt-1");
        point.setName("VOR A");
        point.setLat(31.5f);
        point.setLng(121.25f);
        efb.getPointDao().insert(point);
        efb.clear();
        // DBUtil.getPointById is called without a session and still finds the row inserted through
        // efb, so it reads the same user's database.
        assertEquals("VOR A", DBUtil.getPointById("pt-1").getName());

        Line line = new Line();
        line.setId("line-1");
        line.setName("Route 1");
        efb.getLineDao().insert(line);
        for (int i = 0; i < 3; i++) {
            LinePoint p = new LinePoint();
            p.setId("lp-" + i);
            p.setLineId("line-1");
            // sortNo runs 0, 1, 2 and the coordinates 30 to 32 and 120 to 122, giving three
            // distinct points under line-1.
            p.setSortNo(i);
            p.setLat(30 + i);
            p.setLng(120 + i);
            efb.getLinePointDao().insert(p);
        }
        efb.clear();
        assertEquals(3, DBUtil.getLinePointsById("line-1").size());
        // deleteLineWithPoints must remove both the line row and its points; the next two checks
        // test each table separately.
        DBUtil.deleteLineWithPoints("line-1");
        assertNull(efb.getLineDao().load("line-1"));
        assertTrue(DBUtil.getLinePointsById("line-1").isEmpty());

        Region region = new Region();
        region.setId("area-1");
        region.setName("Training area");
        region.setCreateTime(new Date());
        efb.getRegionDao().insert(region);
        RegionPoint centre = new RegionPoint();
        centre.setId("rp-1");
        centre.setRegionId("area-1");
        centre.setSortNo(1);
        centre.setLat(30.25f);
        centre.setLng(120.5f);
        // setLength takes a double while lat and lng are floats; 30.25 and 1852.0 are exact in
        // binary, so the asserts below use a zero delta.
        centre.setLength(1852.0);
        efb.getRegionPointDao().insert(centre);
        efb.clear();
        RegionPoint back = efb.getRegionPointDao().queryBuilder()
                .where(RegionPointDao.Properties.RegionId.eq("area-1")).unique();
        assertEquals(30.25f, back.getLat(), 0f);
        assertEquals(1852.0, back.getLength(), 0.0);

        UserCheckSheetBean answer = new UserCheckSheetBean();
        answer.setUserCheckSheetId("sheet-1");
        answer.setName("Before take-off");
        answer.setIsUpload("0");
        // insertOrReplace replaces an existing row with the same key instead of failing on it.
        efb.getUserCheckSheetBeanDao().insertOrReplace(answer);
        efb.clear();
        List<UserCheckSheetBean> notUploaded = efb.getUserCheckSheetBeanDao().queryBuilder()
                .where(UserCheckSheetBeanDao.Properties.IsUpload.eq("0")).list();
        assertEquals(1, notUploaded.size());
        assertEquals("Before take-off", notUploaded.get(0).getName());

        DaoSession trackSession = controller.getTrackDS();
        // The first constructor argument is null and insert returns the row id, which links the
        // point below to this track through parent_id.
        Track track = new Track(null, "20260101", "2026-01-01 08:00:00", null, 0, 0);
        long trackId = trackSession.getTrackDao().insert(track);
        TrackPoint tp = new TrackPoint();
        tp.setId("tp-1");
        tp.setParent_id(trackId);
        tp.setLat(30.1f);
        tp.setLng(120.2f);
        trackSession.getTrackPointDao().insert(tp);
        trackSession.clear();
        assertEquals("20260101", trackSession.getTrackDao().load(trackId).getName());
        List<TrackPoint> points = trackSession.getTrackPointDao().queryBuilder()
                .where(TrackPointDao.Properties.Parent_id.eq(trackId)).list();
        assertEquals(1, points.size());
        assertEquals(30.1f, points.get(0).getLat(), 0f);
    }

    /** Creates a plain database file of an older schema version holding one row. */
    private static void writeLegacy(File file, int version, String createSql, String insertSql, Object[] row) {
        // Parent folders are made first because SQLite cannot create a database file in a folder
        // that does not exist.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            db.execSQL(createSql);
            db.execSQL(insertSql, row);
            db.setVersion(version);
        } finally {
            db.close();
        }
    }

    @Test
    public void legacyDatabasesMoveIntoTheUsersFolderAndUpgradeTo96() {
        // The old EFB file lies directly under DATABASE_PATH and the old track file under
        // AppConfig.TRACKS_DIR, both outside any user's folder; each is written at version 90 with
        // one row.
        File legacyEfb = new File(DBUtil.DATABASE_PATH, "efb.db");
        writeLegacy(legacyEfb, 90, "CREATE TABLE \"efb_line\" (\"ID\" TEXT PRIMARY KEY NOT NULL, \"NAME\" TEXT)",
                "INSERT INTO \"efb_line\" (\"ID\", \"NAME\") VALUES (?, ?)", new Object[]{"old-line", "Old route"});
        File legacyTrack = new File(AppConfig.TRACKS_DIR, "track.db");
        writeLegacy(legacyTrack, 90, "CREATE TABLE \"track\" (\"_id\" INTEGER PRIMARY KEY, \"NAME\" TEXT)",
                "INSERT INTO \"track\" (\"_id\", \"NAME\") VALUES (?, ?)", new Object[]{7, "Old track"});

        DBController controller = signIn("u-legacy");
        DaoSession efb = controller.getEFBDaoSession();
        DaoSession track = controller.getTrackDS();

        // After getInstance both old files are gone and track.db sits in u-legacy's folder, so the
        // files are moved rather than copied.
        assertFalse(legacyEfb.exists());
        assertFalse(legacyTrack.exists());
        assertTrue(new File(DBUtil.DATABASE_PATH + "u-legacy", "track.db").exists());
        // The row written at version 90 loads through the current DAO while the file reports 96
        // with 91 tables, so the upgrade kept old rows and added the rest of the schema.
        assertEquals("Old route", efb.getLineDao().load("old-line").getName());
        assertEquals(96, count(efb.getDatabase(), "PRAGMA user_version"));
        assertEquals(91, tableCount(efb.getDatabase()));
        assertEquals("Old track", track.getTrackDao().load(7L).getName());
        assertEquals(96, count(track.getDatabase(), "PRAGMA user_version"));
    }
}
