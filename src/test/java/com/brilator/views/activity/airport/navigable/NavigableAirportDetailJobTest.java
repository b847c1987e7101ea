/*
 * Each test starts from a signed-in app that the AppDriver launches against the local backend, and
 * the driver is closed afterwards. The first test stores one ThAirport in Room and walks from the
 * airports tab to its row. It then checks the info page, the obstacle list and its popup, and
 * finally taps a regulation, waiting for the downloaded PDF to be handed to a viewer intent. The
 * second test hosts the heliport page alone in a bare FragmentActivity, fed from greenDAO rows
 * that point to the same airport id. The backend, the prefs and both databases are shared across
 * tests in the JVM, which is why each test clears its tables first.
 */
package com.brilator.views.activity.airport.navigable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brilator.app.BaseApplication;
import com.brilator.beans.airport.RulePathBean;
import com.brilator.beans.airport.ThAirport;
import com.brilator.beans.airport.ThBarriersBean;
import com.brilator.entities.GaapHeliport;
import com.brilator.entities.GaapTlof;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.di.persistence.AppDatabase;
import com.brilator.utils.AppSettings;
import com.brilator.utils.UserPrefs;
import com.brilator.views.fragment.airport.navigable.GaapAirportDetailHeliportFragment;
import com.brilator.views.fragment.airport.navigable.GaapAirportDetailInfoFragment;
import com.brilator.views.fragment.airport.navigable.NavigableObstaclesPop;
import com.brilator.views.sanhu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import backend.BackendServer;
import start.AppDriver;

/**
 * A general-aviation airport from the airports tab: its detail shows the base info, the
 * obstacles, and a regulation document downloaded from the server replacement and opened.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigableAirportDetailJobTest {
    /**
     * Set in signedIn and used by the tests and by closed, so every test runs on the app that
     * signedIn launched.
     */
    private AppDriver driver;

    @Before
    public void signedIn() throws Exception {
        // The prefs, permissions and network state are all set before launch, so the start reads
        // them.
        BackendServer.startForApp(new File("src/test/resources/backend-data"), null);
        driver = new AppDriver(RuntimeEnvironment.getApplication());
        UserPrefs.putPref("versionNameGuide", "1");
        UserPrefs.putPref("isFirstStart", true);
        UserPrefs.putPref("IsReadPrivacyPolicy", true);
        // Storage access is granted because the regulation download later writes its file into
        // NAVIGABLE_DATA_DIR.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        driver.step("network:on");
        driver.launch();
        driver.signIn("pilot", "pilot123");
    }

    @After
    public void closed() {
        driver.close();
    }

    /**
     * The airport as the incremental sync stores it (Room, written off the main thread), the only
     * one: the database outlives earlier tests of this JVM.
     */
    private static void synced(ThAirport airport) throws InterruptedException {
        // Room refuses database access on the main thread unless it is built to allow it, so the
        // write runs on its own thread.
        AppDatabase db = AppDatabase.Companion.getInstance(BaseApplication.getAppContext());
        Thread t = new Thread(() -> {
            // Emptying the table with raw SQL makes this airport the only row the list can show.
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM ThAirport");
            db.thAirportDao().insertItems(Collections.singletonList(airport));
        });
        t.start();
        // The join blocks until the row is written, so it is present before the airports tab is
        // opened.
        t.join();
    }

    @Test
    public void anAirportShowsItsInfoObstaclesAndOpensItsRegulation() throws Exception {
        ThAirport airport = new ThAirport();
        // The same id is used as airport_id by the heliport test's row.
        airport.setId("ga-zbdl");
        airport.setName("八达岭机场");
        airport.setLetters("B");
        airport.setArea(4);
        airport.setLevel(2);
        airport.setType(1);
        airport.setRule(1);
        airport.setLat("40.35");
        airport.setLng("116.0");
        airport.setLatitude("N40°21'");
        airport.setLongitude("E116°00'");
        // The list page asserts two entries. The first is tapped, and its file name,
        // ZBDL-rules.pdf, is the last path segment expected in the viewer intent.
        airport.setRulePath(Arrays.asList(
                new RulePathBean("https://oss.example.com/files/navigable/ZBDL-rules.pdf", "ZBDL-rules"),
                new RulePathBean("https://oss.example.com/files/navigable/ZBDL-apron.pdf", "ZBDL-apron")));
        ThBarriersBean tower = new ThBarriersBean();
        tower.setBarName("通信塔");
        tower.setElevation("620");
        // A single obstacle gives the item count of 1 checked on page 2.
        airport.setThBarriers(Collections.singletonList(tower));
        synced(airport);
        // The old copy is deleted so that pdf.exists() at the end proves this run downloaded the
        // file.
        new File(AppSettings.NAVIGABLE_DATA_DIR, "ZBDL-rules.pdf").delete();

        driver.step("tap:rb_AirportInfo");
        // The airports tab's fragment is found by the tag the home screen gives it.
        Fragment airports = ((FragmentActivity) driver.current()).getSupportFragmentManager().findFragmentByTag("TAG_AIRPORT");
        ((ViewPager2) airports.requireView().findViewById(R.id.viewPager)).setCurrentItem(1, false);
        driver.settle(Duration.ofSeconds(1));
        // ViewPager2's FragmentStateAdapter tags its pages "f" plus the item id, so with default
        // ids "f1" is page 1.
        RecyclerView list = airports.getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.rv);
        // Polls up to 100 times at 100 ms, about ten seconds, until the list has an adapter with
        // at least one item.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            driver.settle(Duration.ofMillis(100));
        }
        // A non-zero item count does not mean the rows are laid out as children, and the search
        // below reads only laid-out children.
        driver.settle(Duration.ofMillis(300));
        View row = null;
        // Only visible children are searched. If the airport's row is not among them, row stays
        // null and the click below throws.
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && "八达岭机场".equals(name.getText().toString())) row = list.getChildAt(i);
        }
        row.findViewById(R.id.card_name).performClick();
        // settle returns the activity current after waiting, which here is the detail opened by
        // the tap.
        Activity detail = driver.settle(Duration.ofSeconds(1));
        assertTrue(detail instanceof NavigableAirportDetailActivity);
        // The expected texts here are what the detail shows for the fields set on the stored
        // airport.
        assertEquals("八达岭机场", ((TextView) driver.view("tv_fragment_title")).getText().toString());
        assertEquals("华北", ((TextView) driver.view("certificate_unit_show")).getText().toString());
        assertEquals("A2", ((TextView) driver.view("itemTVGrade")).getText().toString());
        assertEquals("跑道型机场", ((TextView) driver.view("itemTVAirportTypeShow")).getText().toString());
        String sunrise = ((TextView) driver.view("itemTVSunUp_show")).getText().toString();
        int hour = Integer.parseInt(sunrise.split(":")[0]);
        assertTrue("sunrise in the morning: " + sunrise, hour >= 4 && hour <= 8);
        // the sun helpers that other airport screens call give sunrise and sunset by their names
        long today = System.currentTimeMillis();
        // The same inputs are given to both helpers, and the sunrise value must come out smaller
        // than the sunset value.
        assertTrue(GaapAirportDetailInfoFragment.computeSunrise(180.0, 116.0, 40.4, today)
                < GaapAirportDetailInfoFragment.computeSunset(180.0, 116.0, 40.4, today));
        // the base info page binds its values beside the labels, not over them
        View info = ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("f0").requireView();
        // The label must still read its own text after the page has bound its values.
        assertEquals("联系方式", ((TextView) info.findViewById(R.id.tv_contactway_title)).getText().toString());

        // driver.view looks views up by their id name as a string.
        ViewPager2 pager = (ViewPager2) driver.view("viewpager");
        pager.setCurrentItem(2, false);
        driver.settle(Duration.ofMillis(500));
        RecyclerView obstacles = (RecyclerView) ((FragmentActivity) detail).getSupportFragmentManager()
                .findFragmentByTag("f2").requireView().findViewById(R.id.ry_obstacles);
        // One stored obstacle gives one row.
        assertEquals(1, obstacles.getAdapter().getItemCount());
        // Tapping a row's cs view shows the NavigableObstaclesPop as a child fragment of the
        // obstacles page.
        obstacles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cs).performClick();
        driver.settle(Duration.ofMillis(300));
        assertTrue(((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("f2")
                .getChildFragmentManager().getFragments().get(0) instanceof NavigableObstaclesPop);

        pager.setCurrentItem(1, false);
        driver.settle(Duration.ofMillis(500));
        Fragment regulations = ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("f1");
        RecyclerView rules = regulations.requireView().findViewById(R.id.recyclerview);
        // Two rule paths give two rows.
        assertEquals(2, rules.getAdapter().getItemCount());
        rules.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cs).performClick();
        // the download runs on its own thread; the opened file is handed to a viewer
        Intent opened = null;
        // Polls with 50 ms sleeps for at most 20 seconds of System.nanoTime, which is monotonic.
        // The main looper is idled on each round so the posted startActivity runs. If time runs
        // out, opened stays null and the assertions below fail.
        for (long end = System.nanoTime() + 20_000_000_000L; opened == null && System.nanoTime() < end; ) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            opened = Shadows.shadowOf(detail).getNextStartedActivity();
        }
        File pdf = new File(AppSettings.NAVIGABLE_DATA_DIR, "ZBDL-rules.pdf");
        assertTrue(pdf.exists());
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The viewer intent carries the PDF MIME type.
        assertEquals("application/pdf", opened.getType());
        // The intent's data Uri ends in the downloaded file's name.
        assertEquals("ZBDL-rules.pdf", opened.getData().getLastPathSegment());
    }

    @Test
    public void aHeliportShowsItsTakeoffAndLandingArea() throws Exception {
        // The heliport and TLOF tables are cleared so that the list shows only the one row
        // inserted here.
        DaoSession session = DBController.getDaoSession();
        session.getGaapHeliportDao().deleteAll();
        session.getGaapTlofDao().deleteAll();
        GaapHeliport heliport = new GaapHeliport();
        heliport.setHeliport_id("hp-zbdl");
        // Matches the "airid" argument given to the fragment, which is how the page finds this
        // heliport.
        heliport.setAirport_id("ga-zbdl");
        heliport.setTrack_type("1");
        heliport.setFato_type("1");
        heliport.setRecognition_num_status("1");
        heliport.setSafe_area_status("1");
        heliport.setGround_taxiway_status("1");
        heliport.setSky_taxiway_status("1");
        session.getGaapHeliportDao().insert(heliport);
        GaapTlof tlof = new GaapTlof();
        tlof.setTlof_id("tlof-1");
        // The TLOF is tied to the heliport through heliport_id.
        tlof.setHeliport_id("hp-zbdl");
        tlof.setSize("20");
        tlof.setSurface_type("水泥");
        session.getGaapTlofDao().insert(tlof);

        // A bare FragmentActivity hosts the page by itself, without the detail activity around it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GaapAirportDetailHeliportFragment page = new GaapAirportDetailHeliportFragment();
        Bundle args = new Bundle();
        args.putString("airid", "ga-zbdl");
        page.setArguments(args);
        // commitNow adds the fragment synchronously, so requireView works right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        driver.settle(Duration.ofMillis(300));
        View row = ((RecyclerView) page.requireView().findViewById(R.id.ry_runway)).findViewHolderForAdapterPosition(0).itemView;
        // The stored size "20" is shown with "m" appended.
        assertEquals("20m", ((TextView) row.findViewById(R.id.tv_airport_runway_tlof_size_show)).getText().toString());
        assertEquals("水泥", ((TextView) row.findViewById(R.id.tv_airport_runway_tlof_type_show)).getText().toString());
    }
}
