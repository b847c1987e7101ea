/*
 * Exercises the weather screens in Robolectric against a local backend that serves JSON files from
 * a data folder. Before each test, signIn starts that backend on the shared fixture folder,
 * switches the driver's network on, logs in and stores the token in preferences; one test signs in
 * again on a folder of its own. Screens are built with Robolectric and then driven by settle,
 * which alternates short sleeps with draining the main looper so that results from background
 * threads get run. rows and the polling loops in each test repeat settle until the data shows up,
 * and two tests swap the thread's uncaught-exception handler to catch crashes raised on the main
 * thread.
 */
package com.brilator.views.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.networks.HttpService;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.AppConfig;
import com.brilator.utils.UserPrefs;
import com.brilator.views.sanhu.R;
import com.brilator.views.weather.myweather.AirportListAdapter;
import com.brilator.views.weather.myweather.bean.MyWeatherListBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.BackendServer;
import picker.PickerConfig;
import start.AppDriver;

/**
 * The weather tab against the server replacement: the home shows the entries the permission tree
 * allows, my weather adds an airport and lists it, the radar pictures are listed, open full
 * screen and one collected is among my collects, an airport's report opens with its attachments;
 * the airport picker's rows show airports without a type, and no other airport's picture.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherJobsTest {

    /**
     * A fresh folder for each test, removed afterwards; only the test that builds its own server
     * data uses it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs before every test, so each test starts signed in against the shared fixture data.
     */
    @Before
    public void logIn() throws Exception {
        signIn(new File("src/test/resources/backend-data"));
    }

    private static void signIn(File data) throws Exception {
        // Starts the backend on the given folder; a test that needs different server data makes
        // the same call again.
        BackendServer.startForApp(data, null);
        // The network must be on before the login request below.
        new AppDriver(RuntimeEnvironment.getApplication()).step("network:on");
        // blockingFirst waits for the first response, so the token is in hand before the method
        // returns; a failed login throws here and fails the test.
        String token = RetrofitClient.getInstance().createService(HttpService.class)
                .login("{\"username\":\"pilot\",\"password\":\"pilot123\"}").blockingFirst().getData().getToken();
        // Stored under "token" before any screen is opened.
        UserPrefs.putPref("token", token);
    }

    /**
     * Twenty rounds of a 50 ms sleep followed by draining the main looper, about one second in
     * all: the sleep gives background network threads time to post their results, and idle() runs
     * what they posted.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Polls up to 60 settle rounds, roughly a minute, while the list has no adapter or no rows,
     * then returns the count; the adapter must be set by then or the last line throws.
     */
    private static int rows(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv);
        for (int i = 0; i < 60 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            settle();
        }
        return list.getAdapter().getItemCount();
    }

    /**
     * setClass fills in the component on the given intent, so callers pass only the extras;
     * setup() takes the activity through create, start and resume before one settle.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent extras) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        settle();
        return activity;
    }

    @Test
    public void theHomeShowsTheAllowedEntriesAndOpensMyWeather() throws Exception {
        // The permission tree is read from preferences: here the collect entry has showType 2 and
        // the other three 0, and the assertions below expect exactly the collect layout to be
        // hidden.
        UserPrefs.putPref(AppConfig.permissionKey, "[{\"alias\":\"气象\",\"showType\":0,\"children\":["
                + "{\"alias\":\"my_weather\",\"showType\":0,\"children\":[]},"
                + "{\"alias\":\"collect\",\"showType\":2,\"children\":[]},"
                + "{\"alias\":\"airport\",\"showType\":0,\"children\":[]},"
                + "{\"alias\":\"radar\",\"showType\":0,\"children\":[]}]}]");
        // A bare host activity; commitNow attaches the fragment synchronously, so its views exist
        // before settle.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewWeatherTobFragment()).commitNow();
        settle();
        assertEquals(View.GONE, activity.findViewById(R.id.collect_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.weather_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.airport_layout).getVisibility());
        // The radar count comes from the fixture server data.
        assertEquals("2", ((TextView) activity.findViewById(R.id.radar_quantity)).getText().toString());

        activity.findViewById(R.id.weather_layout).performClick();
        // Robolectric records the intent instead of starting the screen, so the click is checked
        // by its target class.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWeatherActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theHomeShowsTheGroupsItGetsWhenTheServerSendsFewerThanFour() throws Exception {
        // A private data folder with only the users file and a home response of two groups, so no
        // other fixture data is served.
        File data = tmp.newFolder("data");
        Files.copy(new File("src/test/resources/backend-data/users.json").toPath(), new File(data, "users.json").toPath());
        File home = new File(data, "mutualEfb/api/v1/meteorology/myWeather/getWeatherHome.json");
        home.getParentFile().mkdirs();
        // Two groups with counts 3 and 5; the assertions expect them on collect_quantity and
        // foreshow_quantity.
        Files.writeString(home.toPath(), "[{\"name\":\"我的收藏\",\"picCount\":3},{\"name\":\"预告图\",\"picCount\":5}]");
        // Signs in again, now against this folder.
        signIn(data);
        // a main-thread callback's exception (RxJava hands it to the thread's handler) crashes the app
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler crashHandler = Thread.currentThread().getUncaughtExceptionHandler();
        // Keeps the thrown exception in the array instead of letting it end the run.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        try {
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewWeatherTobFragment()).commitNow();
            settle();
        } finally {
            // Restored in finally, so later tests run with the original handler even if building
            // the fragment throws.
            Thread.currentThread().setUncaughtExceptionHandler(crashHandler);
        }
        assertNull("the home crashed: " + crash[0], crash[0]);
        assertEquals("3", ((TextView) activity.findViewById(R.id.collect_quantity)).getText().toString());
        assertEquals("5", ((TextView) activity.findViewById(R.id.foreshow_quantity)).getText().toString());
    }

    @Test
    public void myWeatherAddsAnAirportAndListsIt() throws Exception {
        // type is passed as the string "1" here; the edit test passes "2".
        AddWeatherActivity add = open(AddWeatherActivity.class, new Intent().putExtra("type", "1"));
        ((EditText) add.findViewById(R.id.ed_fgl_name)).setText("ZBAA 北京首都");
        int[] fields = {R.id.ed_wind_direction, R.id.ed_wind_speed, R.id.ed_air_temperature, R.id.ed_temperature,
                R.id.ed_field_pressure, R.id.ed_csp, R.id.ed_cloud_level};
        String[] values = {"360", "4", "-5", "30", "1020", "1030", "3000"};
        // fields and values are paired by index, so both arrays must keep the same length and
        // order.
        for (int i = 0; i < fields.length; i++) ((EditText) add.findViewById(fields[i])).setText(values[i]);
        add.findViewById(R.id.tv_add_request).performClick();
        // The screen finishing is the sign that the server accepted the entry; up to 60 settle
        // rounds are allowed for it.
        for (int i = 0; i < 60 && !add.isFinishing(); i++) settle();
        assertTrue("the new weather was accepted", add.isFinishing());

        MyWeatherActivity list = open(MyWeatherActivity.class, new Intent());
        assertEquals(1, rows(list));
    }

    @Test
    public void aSavedWeatherWithoutARemarkOpensForEditing() throws Exception {
        // Only the id and airport name are set, so the entry carries no remark.
        MyWeatherListBean.ListDTO saved = new MyWeatherListBean.ListDTO();
        saved.setId(7);
        saved.setAirportName("ZBAA 北京首都");
        AddWeatherActivity edit = open(AddWeatherActivity.class, new Intent().putExtra("type", "2").putExtra("atmosphere", saved));
        assertEquals("修改气象", ((TextView) edit.findViewById(R.id.commonTitleTV)).getText().toString());
        assertEquals("ZBAA 北京首都", ((EditText) edit.findViewById(R.id.ed_fgl_name)).getText().toString());
        // The counter reads 0/80 because the entry carries no remark text.
        assertEquals("0/80", ((TextView) edit.findViewById(R.id.number)).getText().toString());
    }

    @Test
    public void radarPicturesAreListedAndOpenFullScreen() throws Exception {
        // type is an int extra here, and it is expected to reach the full-screen viewer unchanged.
        ScreenWeatherActivity radar = open(ScreenWeatherActivity.class, new Intent().putExtra("type", 2));
        assertEquals(2, rows(radar));
        RecyclerView list = radar.findViewById(R.id.rv);
        // Without a measure and layout pass the list has no view holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(radar).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ShowImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));

        // the pictures page through full screen; the user collects the one shown
        ShowImageActivity pictures = Robolectric.buildActivity(ShowImageActivity.class, next).setup().get();
        androidx.viewpager.widget.ViewPager pager = pictures.findViewById(R.id.imagePager);
        // The pager's adapter is set only after the pictures arrive, so this polls for up to 60
        // settle rounds.
        for (int i = 0; i < 60 && pager.getAdapter() == null; i++) settle();
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("雷达拼图 08:00", ((TextView) pictures.findViewById(R.id.title_text)).getText().toString());
        pictures.findViewById(R.id.right_image).performClick();
        // Twenty more settle rounds give the collect request time to reach the server before the
        // collects are read.
        for (int i = 0; i < 20; i++) settle();

        // and it is among my collects, collected
        ShowImageActivity collects = open(ShowImageActivity.class, new Intent().putExtra("type", 1));
        pager = collects.findViewById(R.id.imagePager);
        for (int i = 0; i < 60 && pager.getAdapter() == null; i++) settle();
        // Exactly one collect is expected: the picture collected above, with the same title.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("雷达拼图 08:00", ((TextView) collects.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void myCollectsOpenWhenNothingIsCollected() throws Exception {
        // The same crash capture as in the home test; here the screen opens with nothing collected
        // and its right-hand button is tapped.
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler crashHandler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            ShowImageActivity collects = open(ShowImageActivity.class, new Intent().putExtra("type", 1));
            for (int i = 0; i < 20; i++) settle();
            collects.findViewById(R.id.right_image).performClick();
            settle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(crashHandler);
        }
        assertNull("my collects crashed: " + crash[0], crash[0]);
    }

    @Test
    public void anAirportReportOpensWithItsAttachments() throws Exception {
        // type 1 lists airports, and the fixture data yields two rows.
        AirportListInfomationActivity airports = open(AirportListInfomationActivity.class, new Intent().putExtra("type", 1));
        assertEquals(2, rows(airports));

        // The report is opened directly by id rather than by tapping a row.
        AirportInfomationActivity report = open(AirportInfomationActivity.class, new Intent().putExtra("id", "a1"));
        RecyclerView annexes = null;
        // The attachment list is not looked up by id, so each round searches the whole view tree
        // and stops once the list holds one item.
        for (int i = 0; i < 40; i++) {
            settle();
            annexes = findList(report.getWindow().getDecorView());
            if (annexes != null && annexes.getAdapter().getItemCount() == 1) break;
        }
        assertNotNull(annexes);
        assertEquals(1, annexes.getAdapter().getItemCount());
    }

    @Test
    public void aRouteReportOpensWithItsWaypoints() throws Exception {
        // type 2 lists routes, and the fixture data yields one.
        AirportListInfomationActivity routes = open(AirportListInfomationActivity.class, new Intent().putExtra("type", 2));
        assertEquals(1, rows(routes));
        ((RecyclerView) routes.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent recorded for the tapped row opens the report, so its extras come from the
        // list.
        RouteInfomationActivity report = open(RouteInfomationActivity.class, shadowOf(routes).getNextStartedActivity());
        RecyclerView waypoints = report.findViewById(R.id.rv_text);
        // rv_text may not be in the layout until the report loads, so it is looked up again in
        // every round.
        for (int i = 0; i < 40 && (waypoints == null || waypoints.getAdapter() == null); i++) {
            settle();
            waypoints = report.findViewById(R.id.rv_text);
        }
        assertEquals(4, waypoints.getAdapter().getItemCount());
        assertEquals("北京至上海常用航线", ((TextView) report.findViewById(R.id.remark)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecycledAirportRowWhoseAirportHasNoPictureOrTypeDropsTheLastPicture() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PickerConfig airport = new PickerConfig();
        airport.setId("hp-none"); // the server has no picture for it; the NAIP data gives it no type
        ArrayList<PickerConfig> airports = new ArrayList<>();
        airports.add(airport);
        // Cast to a raw adapter so that the test can call onCreateViewHolder and onBindViewHolder
        // itself with a plain ViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter) new AirportListAdapter(activity, airports, null);
        // The FrameLayout only serves as the parent for inflation; the view type is 0.
        RecyclerView.ViewHolder row = rows.onCreateViewHolder(new FrameLayout(activity), 0);
        ImageView icon = row.itemView.findViewById(R.id.airport_iv);
        // the row showed another airport's picture before
        BitmapDrawable before = new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        icon.setImageDrawable(before);
        rows.onBindViewHolder(row, 0);
        settle();
        // Passes if the bind replaced the drawable or cleared it, since null also differs from
        // before.
        assertNotSame(before, icon.getDrawable());
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null when the tree
     * has none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
