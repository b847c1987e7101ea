/*
 * Robolectric tests for CheckSheetPresenter and SpecialAircraftPresenter against a BackendServer
 * started from test resource data. setUp turns the network on and logs in through the app's own
 * HTTP service, storing the token and user id before DBController is reset. Each test loads a list
 * while online, which arrives later and is awaited, and then loads again offline, which the
 * assertions read right away. The view classes only record the last list they were given.
 */
package special;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import com.brilator.beans.CheckSheetBean;
import com.brilator.beans.SpecialAircraftsBean;
import com.brilator.entities.daoutil.DBController;
import com.brilator.networks.HttpService;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.view.contract.CheckSheetView;
import app.view.contract.SpecialAircraftsView;
import backend.BackendServer;

/**
 * The check-sheet list of an aircraft, and the special-procedure aircraft: from the server while
 * online, from what was kept while offline.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckSheetPresenterTest {

    /** What the list screen is shown. */
    static class ShownSheets implements CheckSheetView {
        /**
         * The field stays null until the presenter delivers a list, and the await calls below poll
         * for that.
         */
        List<CheckSheetBean> sheets;
        String error;

        @Override public void setCheckSheets(List<CheckSheetBean> list) { sheets = list; }
        /**
         * Appending replaces the stored list, so the field always holds the latest page.
         */
        @Override public void appendCheckSheets(List<CheckSheetBean> list) { sheets = list; }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void onError(String message) { error = message; }
    }

    /** What the aircraft list is shown. */
    static class ShownAircraft implements SpecialAircraftsView {
        List<SpecialAircraftsBean> aircraft;

        @Override public void setSpecialAircrafts(List<SpecialAircraftsBean> list) { aircraft = list; }
        @Override public void appendSpecialAircrafts(List<SpecialAircraftsBean> list) { aircraft = list; }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void onError(String message) { }
    }

    @Before
    public void setUp() throws Exception {
        BackendServer.startForApp(new File("src/test/resources/backend-data"), null);
        // The network is on for the login requests that follow.
        network(true);
        logIn();
    }

    /** Logs in as the app does (its own login call, then the user's info), opening the user's databases. */
    private static void logIn() {
        HttpService service = RetrofitClient.getInstance().createService(HttpService.class);
        // blockingFirst waits for the first response of each call, so the token is stored before
        // the user info is fetched with it.
        String token = service.login("{\"username\":\"pilot\",\"password\":\"pilot123\"}").blockingFirst().getData().getToken();
        UserPrefs.putPref("token", token);
        UserPrefs.putPref("userId", service.getUserInfo(token).blockingFirst().getData().getId());
        // This runs last, once both the token and userId prefs are stored.
        DBController.resetInstance();
    }

    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // When off, the active network info is null, and only the on case sets Wi-Fi capabilities.
        NetworkInfo info = on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(cm).setActiveNetworkInfo(info);
        if (on) {
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            // getActiveNetwork is read after the info above is set, so the capabilities attach to
            // the network just made active.
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        }
    }

    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // This allows at most 250 rounds of 20 ms, about 5 s. On timeout it returns quietly, and
        // the next assertion then fails on the null list.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // The sleep gives the presenter's background threads real time, and the looper idle
            // then delivers what they posted to the main thread.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> names(List<CheckSheetBean> sheets) {
        List<String> names = new ArrayList<>();
        for (CheckSheetBean sheet : sheets) names.add(sheet.getName());
        return names;
    }

    @Test
    public void theAircraftsSheetsComeFromTheServerAndStayForOffline() throws Exception {
        // setup() takes the activity through create, start and resume, so the presenter gets a
        // live activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        network(true);
        ShownSheets online = new ShownSheets();
        new CheckSheetPresenter(online, activity).loadCheckSheets("AC-1", 1);
        await(() -> online.sheets != null);
        List<String> expected = new ArrayList<>();
        expected.add("起飞前检查单");
        expected.add("着陆前检查单");
        // The expected names and their order come from the server's resource data.
        assertEquals(expected, names(online.sheets));

        network(false);
        ShownSheets offline = new ShownSheets();
        new CheckSheetPresenter(offline, activity).loadCheckSheets("AC-1", 1);
        // There is no await here, so the offline list must be delivered during the loadCheckSheets
        // call.
        assertEquals(expected.size(), offline.sheets.size());
        // The names are compared as sets, so the kept sheets may come back in any order.
        assertEquals(new java.util.HashSet<>(expected), new java.util.HashSet<>(names(offline.sheets)));
    }

    @Test
    public void offlineTheKeptAircraftAreFilteredByTheSubmittedModel() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        network(true);
        ShownAircraft online = new ShownAircraft();
        // Empty filters return all the aircraft the server holds, and keep them for offline use.
        new SpecialAircraftPresenter(online, activity).onSubmit("", "", "");
        await(() -> online.aircraft != null);
        assertEquals(2, online.aircraft.size());

        network(false);
        ShownAircraft offline = new ShownAircraft();
        // Offline, only the kept aircraft whose model matches the submitted DA40 remain.
        new SpecialAircraftPresenter(offline, activity).onSubmit("DA40", "", "");
        assertEquals(1, offline.aircraft.size());
        assertEquals("AC-2", offline.aircraft.get(0).getAircraftId());
    }

    @Test
    public void offlineWithNothingKeptTheListIsEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        network(false);
        ShownSheets offline = new ShownSheets();
        new CheckSheetPresenter(offline, activity).loadCheckSheets("AC-unknown", 1);
        // With nothing kept, the view gets an empty list rather than null, and size() would throw
        // on null.
        assertEquals(0, offline.sheets.size());
    }
}
