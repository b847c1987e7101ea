/*
 * Runs the whole app against BackendServer, with a fresh store folder for each test. loggedIn()
 * starts the server, sets the start-up preferences and permissions, launches the app and signs in;
 * every test then acts through AppDriver steps. Results are checked in two places: the server's
 * store.json, read back by kept(), and the track database, read by takeOffPoints(). Both fill in
 * asynchronously, so the tests wait through waitFor() and fly(), each bounded at 30 seconds. fly()
 * feeds GPS fixes as well as polling, because the recording it waits for needs fixes to arrive.
 */
package com.brilator.views.fragment.flightmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.TrackPointDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.ui.plot.MapFragment;
import com.brilator.tracks.TrackPoint;
import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.sanhu.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import start.AppDriver;

/**
 * The flight map's take-off button and what hangs on it, from the login on, against the server
 * replacement: the flight timer, the take-off and landing sorties reported, the flown track kept
 * in the track database and uploaded live; then the kept track replayed on the map from the More
 * tab's track list.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightTracksJobTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppDriver driver;
    private File store;
    private HomeActivity home;

    @Before
    public void loggedIn() throws Exception {
        // The server writes its collections into this folder's store.json, which kept() reads
        // back.
        store = tmp.newFolder("store");
        BackendServer.startForApp(new File("src/test/resources/backend-data"), store);
        driver = new AppDriver(RuntimeEnvironment.getApplication());
        // Preferences and permissions are set before launch so that the start finds them in place.
        UserPrefs.putPref("versionNameGuide", "1");
        UserPrefs.putPref("isFirstStart", true);
        UserPrefs.putPref("IsReadPrivacyPolicy", true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        driver.step("network:on");
        driver.launch();
        // The sign-in returns the home activity, which flightMap() uses later.
        home = driver.signIn("pilot", "pilot123");
    }

    @After
    public void closed() {
        driver.close();
    }

    @Test
    public void takeOffTimesTheFlightReportsTheSortiesAndKeepsAndUploadsTheTrack() throws Exception {
        // The take-off checkbox: each tap toggles recording and switches its label between
        // take-off and landing.
        CheckBox takeOff = (CheckBox) driver.view("cb_map_recording");
        driver.step("tap:cb_map_recording");
        assertEquals("降落", takeOff.getText().toString());
        assertTrue(UserPrefs.getPref("flight_recording_state", false));
        // The take-off tap reports one type-1 sortie to the server.
        waitFor(() -> sorties(1) == 1);

        // Flies until both the live upload and the track database hold points, so the two waits
        // below pass at once.
        fly(() -> !kept("user/monitoring").isEmpty() && takeOffPoints().size() >= 2);
        // the flown points went to the server with the aircraft (no saved model: B-<user id>) ...
        waitFor(() -> !kept("user/monitoring").isEmpty());
        JsonObject uploaded = kept("user/monitoring").get(0);
        assertEquals("B-" + UserPrefs.getPref("userId", ""), uploaded.get("num").getAsString());
        // The first kept upload carries an early fix: fixes start at 30.5 and step 0.01 north, so
        // the 0.05 tolerance allows only the first few.
        assertEquals(30.5, uploaded.get("lat").getAsDouble(), 0.05);
        // ... and into the track database as today's take-off track
        waitFor(() -> takeOffPoints().size() >= 2);

        driver.step("tap:cb_map_recording");
        assertEquals("起飞", takeOff.getText().toString());
        // The default of true makes a missing pref fail this check, so the tap must actually clear
        // the flag.
        assertTrue(!UserPrefs.getPref("flight_recording_state", true));
        // The landing tap reports one type-2 sortie.
        waitFor(() -> sorties(2) == 1);
    }

    @Test
    public void aKeptTrackReplaysOnTheMapWithItsHeightChart() throws Exception {
        driver.step("tap:cb_map_recording");
        // Records at least three fixes and two take-off points, so the track list below has a
        // track to replay.
        fly(() -> takeOffPoints().size() >= 2);
        driver.step("tap:cb_map_recording");

        driver.step("tap:rb_setting");
        driver.step("tap:rl_track");
        driver.settle(Duration.ofSeconds(1));
        RecyclerView tracks = (RecyclerView) driver.view("rv_track_replay");
        waitFor(() -> tracks.getAdapter().getItemCount() == 1);
        // Lays the list out so row 0 has a view holder to click; without this,
        // findViewHolderForAdapterPosition may return null.
        layout(tracks);
        tracks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playback_playback).performClick();

        // the map tab comes back with the track's chart and the aircraft moving along it
        FlightFragment map = flightMap();
        // The return to the map tab is asynchronous, so the wait is for both the tab's visibility
        // and the chart container.
        waitFor(() -> map.isVisible() && driver.view("ll_chart_container").getVisibility() == View.VISIBLE);
        SeekBar progress = (SeekBar) driver.view("sb_progress");
        waitFor(() -> progress.getProgress() > 0);
        // the progress bar gets room beside the height chart
        assertTrue(progress.getWidth() > 0);
        // One tap on the speed-up button doubles the playback speed, which reads back as 2X.
        driver.step("tap:iv_add_speedTimes");
        assertEquals("2X", ((TextView) driver.view("tv_speedTimes")).getText().toString());
    }

    @Test
    public void theFormationBoardListsTheCompanyAircraftTheFeedSendsAgainstTheOwnAltitude() throws Exception {
        // The own fix at 500 m; the altitude differences and distances on the board are measured
        // from it.
        driver.step("gps:30.5,114.3,500");
        driver.settle(Duration.ofSeconds(1));
        FlightFragment map = flightMap();
        RecyclerView menu = (RecyclerView) driver.view("rv_flight_left_menu");
        layout(menu);
        CompoundButton formation = map.getFlightMapLeftAdapter().findCheckBoxByAlias("编队");
        // The item is marked pressed before the click, as a finger would leave it.
        formation.setPressed(true);
        formation.performClick();

        // the server's feed: two aircraft in the air, a third one left out (status -1)
        RecyclerView board = (RecyclerView) driver.view("rv_lineup_list");
        // Two rows: the feed's aircraft with status -1 is left off the board.
        waitFor(() -> board.getAdapter().getItemCount() == 2);
        layout(board);
        View first = board.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("7001", ((TextView) first.findViewById(R.id.tv_lineup_name)).getText().toString());
        assertEquals("AS350", ((TextView) first.findViewById(R.id.tv_lineup_model)).getText().toString());
        assertEquals("+300m", ((TextView) first.findViewById(R.id.tv_lineup_alt_diff)).getText().toString());
        // 1.1 km north of the own fix; the row is not white under its white text
        assertEquals(String.format("%,.1f km", 1.1), ((TextView) first.findViewById(R.id.tv_lineup_distance)).getText().toString());
        // OR-ing in 0xFF000000 makes the alpha opaque so only the RGB is compared: a translucent
        // white such as 0x80FFFFFF becomes 0xFFFFFFFF, which equals Color.WHITE and fails the
        // check.
        assertNotEquals(Color.WHITE, ((ColorDrawable) first.getBackground()).getColor() | 0xFF000000);
    }

    private FlightFragment flightMap() {
        // The map tab's MapFragment is found by its tag; its current child is cast to
        // FlightFragment, so the call throws if another child is showing.
        return (FlightFragment) ((MapFragment) home.getSupportFragmentManager().findFragmentByTag("TAG_MAP")).getCurrentFragment();
    }

    private static void layout(RecyclerView list) {
        // An exact 600×8000 measure and layout, so the rows get bound view holders before a test
        // looks them up.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 8000);
    }

    /** GPS fixes a few seconds apart, northwards, climbing, until the flight is recorded as the test waits for. */
    private void fly(BooleanSupplier recorded) throws Exception {
        // A thirty-second deadline, checked before each fix is sent.
        long end = System.nanoTime() + 30_000_000_000L;
        // At least three fixes are sent even if recorded already holds; after that, the loop stops
        // at the first check that returns true.
        for (int i = 0; i < 3 || !recorded.getAsBoolean(); i++) {
            assertTrue("timed out", System.nanoTime() < end);
            // Fix i is 0.01° further north (about 1.1 km) and 50 m higher than fix i-1: i=2 sends
            // latitude 30.5 + 0.02 and height 600.
            driver.step("gps:" + (30.5 + i * 0.01) + ",114.3," + (500 + i * 50));
            driver.settle(Duration.ofMillis(2500));
        }
    }

    private List<TrackPoint> takeOffPoints() {
        DaoSession session = DBController.getInstance().getTrackDS();
        // Returns every point with FlyType 1 in the track database, whatever track it belongs to.
        return session.getTrackPointDao().queryBuilder().where(TrackPointDao.Properties.FlyType.eq(1)).list();
    }

    /** The sortie reports of this type (1 take-off, 2 landing) the server keeps. */
    private int sorties(int type) {
        int n = 0;
        // Scans every collection whose path ends in manualsortie; only reports whose type field
        // equals the argument are counted.
        for (JsonObject report : kept("manualsortie")) {
            if (report.get("type").getAsInt() == type) n++;
        }
        return n;
    }

    /** What the server keeps in the collection whose path ends so. */
    private List<JsonObject> kept(String pathEnd) {
        List<JsonObject> out = new ArrayList<>();
        File file = new File(store, "store.json");
        // No store file yet means nothing has been kept: the result is an empty list, not an
        // error.
        if (!file.isFile()) return out;
        JsonObject collections;
        try {
            collections = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("collections");
        } catch (java.io.IOException | RuntimeException beingWritten) {
            return out;
        }
        for (Map.Entry<String, JsonElement> entry : collections.entrySet()) {
            // A suffix match: the items of every matching collection are merged into one list, in
            // the order the keys are iterated.
            if (entry.getKey().endsWith(pathEnd)) {
                JsonArray items = entry.getValue().getAsJsonArray();
                items.forEach(item -> out.add(item.getAsJsonObject()));
            }
        }
        return out;
    }

    private void waitFor(BooleanSupplier condition) throws Exception {
        // The condition is checked before the deadline, so a condition that already holds returns
        // at once; otherwise the app runs for 200 ms between checks until 30 s have passed.
        for (long end = System.nanoTime() + 30_000_000_000L; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.nanoTime() < end);
            driver.settle(Duration.ofMillis(200));
        }
    }
}
