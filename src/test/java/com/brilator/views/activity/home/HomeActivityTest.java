/*
 * Starts the local backend once for the class. Before each test it empties AppCompat's static list
 * of live activities, seeds the prefs and permissions, turns the network on, launches the app and
 * signs in, keeping the HomeActivity that sign-in returns. The tests then drive that activity
 * through driver steps, key events, shadowed system services and direct clicks. The helper
 * flightMap reaches the map tab's current FlightFragment, and cell and value read the status bar
 * grid by a cell's label.
 */
package com.brilator.views.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.location.LocationManager2;

import com.brilator.module.di.network.ConnectionLiveData;
import com.brilator.module.ui.location.flightstatusbar.FlightStatusBar;
import com.brilator.module.ui.plot.MapFragment;
import com.brilator.utils.AppUtils;
import com.brilator.utils.ConfigManager;
import com.brilator.utils.UserPrefs;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.fragment.more.MoreFragment;
import com.brilator.views.sanhu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import backend.BackendServer;
import start.AppDriver;

/**
 * Home after a password login of a user without a permission tree who allowed storage and
 * location: the bottom tabs, switching tabs, F1 night mode and F2 to More, the own position on the
 * flight map, location switched off and on, the flight status bar and its cells' picker, the layer
 * list's loader closing by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private AppDriver driver;
    /**
     * The activity returned by signIn, on which every test works.
     */
    private HomeActivity home;

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the whole class, because it is @BeforeClass.
        BackendServer.startForApp(new File("src/test/resources/backend-data"), null);
    }

    @Before
    public void loggedIn() throws Exception {
        // This runs first, before launch, so the list then holds only the activities this test
        // opens.
        forgetActivitiesOfEarlierTests();
        driver = new AppDriver(RuntimeEnvironment.getApplication());
        UserPrefs.putPref("versionNameGuide", "1");
        UserPrefs.putPref("isFirstStart", true);
        UserPrefs.putPref("IsReadPrivacyPolicy", true);
        // All of these are granted before launch.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        driver.step("network:on");
        driver.launch();
        home = driver.signIn("pilot", "pilot123");
    }

    /**
     * Activities that earlier tests in this JVM left open stay on AppCompat's list of live
     * activities, and the night-mode switch would recreate them too; a device holds only the
     * running app's own.
     */
    private static void forgetActivitiesOfEarlierTests() throws Exception {
        // The field is private and static, so it is read by reflection with a null instance and
        // its collection is emptied in place.
        java.lang.reflect.Field live = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        live.setAccessible(true);
        ((java.util.Collection<?>) live.get(null)).clear();
    }

    @After
    public void closed() {
        driver.close();
    }

    /**
     * The map tab's fragment must be a MapFragment. Its current child is cast to FlightFragment,
     * which throws if another child is showing.
     */
    private FlightFragment flightMap() {
        Fragment map = home.getSupportFragmentManager().findFragmentByTag("TAG_MAP");
        assertTrue(map instanceof MapFragment);
        return (FlightFragment) ((MapFragment) map).getCurrentFragment();
    }

    @Test
    public void theMapHearsANetworkChangeTheSystemReportsOnItsOwnThread() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Picks the registered callback whose class name begins with ConnectionLiveData's own,
        // that is, a class nested in it.
        ConnectivityManager.NetworkCallback heard = Shadows.shadowOf(cm).getNetworkCallbacks().stream()
                .filter(c -> c.getClass().getName().startsWith(ConnectionLiveData.class.getName())).findFirst().get();
        // the network stops reaching the internet; the system says so on its own thread
        Throwable[] thrown = new Throwable[1];
        // A lambda cannot assign a local, so any throwable is kept in a one-element array and
        // checked after the join.
        Thread system = new Thread(() -> {
            try {
                // ShadowNetworkCapabilities.newInstance gives capabilities with none set.
                heard.onCapabilitiesChanged(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        system.start();
        system.join();
        // Idling the main looper runs anything the callback posted before the value is read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(thrown[0]);
        // Reaches the enclosing ConnectionLiveData through the field "this$0" and expects its
        // value to be false.
        assertEquals(false, ReflectionHelpers.<ConnectionLiveData>getField(heard, "this$0").getValue());
    }

    @Test
    public void opensOnTheMapTabAndTappingATabShowsItsFragment() throws Exception {
        // the layer list's loader closes once the list's saved layers are restored
        driver.settle(Duration.ofSeconds(2));
        // After two seconds no ProgressDialog may still be showing.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        // All five bottom tabs must be visible.
        for (String id : new String[]{"rb_map", "rb_AirportInfo", "rb_databank", "rb_compute", "rb_setting"}) {
            assertEquals(View.VISIBLE, driver.view(id).getVisibility());
        }
        assertTrue(flightMap().isVisible());

        driver.step("tap:rb_setting");
        Fragment more = home.getSupportFragmentManager().findFragmentByTag("TAG_MORE");
        assertTrue(more instanceof MoreFragment && more.isVisible());
        // Switching tabs hides the map fragment rather than removing it.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("TAG_MAP").isHidden());

        // check sheets, then emergency (the check sheets hidden go back to the map, as their back
        // button does), then map: the map shows and its tab is the checked one
        driver.step("tap:rb_check_sheet");
        driver.step("tap:rb_emergencu_manual");
        driver.step("tap:rb_map");
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("TAG_MAP").isVisible());
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("TAG_EMERGENCY").isVisible());
        assertTrue(((android.widget.RadioButton) driver.view("rb_map")).isChecked());
    }

    @Test
    public void f1TogglesNightMode() throws Exception {
        // Calls onKeyDown directly instead of dispatching the event through the window.
        home.onKeyDown(KeyEvent.KEYCODE_F1, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1));
        driver.settle(Duration.ofMillis(500));
        // Night mode is read back from the nightMode pref, with false as the default.
        assertTrue(UserPrefs.getPref("nightMode", false));
    }

    @Test
    public void f2JumpsToMore() throws Exception {
        home.onKeyDown(KeyEvent.KEYCODE_F2, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F2));
        driver.settle(Duration.ofMillis(500));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("TAG_MORE").isVisible());
    }

    @Test
    public void switchingLocationOffAndOnIsNoticedAndTheFixesComeBack() throws Exception {
        // The first two values of the gps step are latitude and longitude.
        driver.step("gps:30.5,114.3,500");
        LocationManager lm = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are turned off, and the broadcast tells listeners to read the providers
        // again.
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        home.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        driver.settle(Duration.ofMillis(500));
        assertFalse(LocationManager2.getInstance().getLocationEnabled());

        // Turning only GPS back on is enough for location to count as enabled.
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        home.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        driver.settle(Duration.ofMillis(500));
        assertTrue(LocationManager2.getInstance().getLocationEnabled());
        driver.step("gps:30.6,114.4,500");
        driver.settle(Duration.ofSeconds(2));
        // A fix given after re-enabling must reach the map's own position.
        assertEquals(30.6, flightMap().getEfbMap().getLocation().getLatitude(), 1e-6);
    }

    @Test
    public void theOwnPositionFollowsTheGpsFix() throws Exception {
        driver.step("gps:30.5,114.3,500");
        driver.settle(Duration.ofSeconds(2));
        // The shown location may not be null after the first fix.
        Location shown = flightMap().getEfbMap().getLocation();
        assertNotNull(shown);
        assertEquals(30.5, shown.getLatitude(), 1e-6);

        driver.step("gps:30.51,114.31,520");
        driver.settle(Duration.ofSeconds(2));
        shown = flightMap().getEfbMap().getLocation();
        assertEquals(30.51, shown.getLatitude(), 1e-6);
        assertEquals(114.31, shown.getLongitude(), 1e-6);
    }

    @Test
    public void theStatusBarShowsTheTickingClockTheFixAndTheBattery() throws Exception {
        driver.step("gps:30.5,114.3,500");
        driver.settle(Duration.ofSeconds(2));
        String time = value(cell("北京时间"));
        assertTrue(time.matches("\\d\\d:\\d\\d:\\d\\d"));
        // Settles in 500 ms steps for at most ten seconds until the clock text changes.
        for (long end = System.nanoTime() + 10_000_000_000L; value(cell("北京时间")).equals(time) && System.nanoTime() < end; ) {
            driver.settle(Duration.ofMillis(500));
        }
        assertNotEquals(time, value(cell("北京时间")));

        // in the coordinate format the settings give (the app keeps it for the whole process)
        assertEquals("N " + AppUtils.formatCoordinate(30.5, ""), value(cell("E " + AppUtils.formatCoordinate(114.3, ""))));
        // The expected battery level is read from the same BatteryManager the app can query.
        BatteryManager battery = (BatteryManager) home.getSystemService(Context.BATTERY_SERVICE);
        assertEquals(String.valueOf(battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)), value(cell("电量")));
    }

    @Test
    public void aStatusBarCellTakesTheItemPickedInItsPopupAndKeepsIt() throws Exception {
        View grid = flightMap().requireView().findViewById(R.id.ll_notice_grid);
        // findViewWithTag compares tags with equals, so the boxed 1 finds the cell tagged 1. That
        // is the same index checked in getNotices() below.
        View target = grid.findViewWithTag(1);
        target.performClick();
        driver.settle(Duration.ofMillis(300));
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = popup.getContentView().findViewById(R.id.rv_map_set_title);
        // The popup's list is measured and laid out by hand at 600 by 8000 pixels.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, and the
        // large height lets the DSKPH row be created.
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 600, 8000);
        // Each row's adapter position equals the FlightStatusBar constant's ordinal.
        rows.findViewHolderForAdapterPosition(FlightStatusBar.DSKPH.ordinal()).itemView.performClick();
        driver.settle(Duration.ofMillis(300));

        assertEquals("地速", ((TextView) target.findViewById(R.id.tv_cell_label)).getText().toString());
        // The pick is kept in the saved config at the cell's index, not only on screen.
        assertEquals("地速", ConfigManager.loadConfig().getNotices()[1]);
    }

    /** The status bar cell whose label reads this. */
    private TextView cell(String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Collects every view in the grid whose text contains the label.
        flightMap().requireView().findViewById(R.id.ll_notice_grid).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one cell may match, and the label is used as the failure message.
        assertEquals(label, 1, found.size());
        return (TextView) found.get(0);
    }

    /** The value line of the cell whose label view this is. */
    private static String value(TextView label) {
        // The value view is found under the label's parent, so each label and its value share one
        // container.
        return ((TextView) ((View) label.getParent()).findViewById(R.id.tv_cell_value)).getText().toString();
    }
}
