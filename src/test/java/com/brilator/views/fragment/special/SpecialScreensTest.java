/*
 * Tests the emergency-procedure detail fragment and the flight-log calendar by hosting each
 * fragment alone in a bare FragmentActivity, without the app driver. setUp starts the backend over
 * checked-in resource data, marks the network connected, and logs in through the app's Retrofit
 * service. The online procedure tests wait for the picture file and one detail row. They then
 * switch the network off and host a new fragment to check that the row is still shown. The
 * calendar test inserts two logs directly through greenDAO, counts the listed rows and checks how
 * many days buildSchemes marks for the year.
 */
package com.brilator.views.fragment.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.SpecialTreatmentBean;
import com.brilator.entities.FlightLog;
import com.brilator.entities.dao.FlightLogDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.networks.HttpService;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.UserPrefs;
import com.brilator.views.sanhu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * An emergency procedure opened with its pictures and kept for offline use; the flight-log
 * calendar listing the logs of the selected day.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialScreensTest {

    @Before
    public void setUp() throws Exception {
        // Null is passed for the store folder; the data folder is the checked-in test resources.
        BackendServer.startForApp(new File("src/test/resources/backend-data"), null);
        network(true);
        logIn();
    }

    /** Logs in as the app does (its own login call, then the user's info), opening the user's databases. */
    private static void logIn() {
        HttpService service = RetrofitClient.getInstance().createService(HttpService.class);
        // A synchronous call to the app's login endpoint; its token is needed for the user info
        // request.
        String token = service.login("{\"username\":\"pilot\",\"password\":\"pilot123\"}").blockingFirst().getData().getToken();
        UserPrefs.putPref("token", token);
        UserPrefs.putPref("userId", service.getUserInfo(token).blockingFirst().getData().getId());
        // Runs after both preferences are written, so the next getDaoSession opens under the new
        // user.
        DBController.resetInstance();
    }

    /**
     * Fakes connectivity in the shadow ConnectivityManager. When on, it sets a connected Wi-Fi
     * NetworkInfo; when off, it sets null, so there is no active network.
     */
    private static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(cm).setActiveNetworkInfo(info);
        if (on) {
            // Wi-Fi capabilities are registered for the active network only when on. The off
            // branch clears only the network info.
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms sleep plus a looper idle, so about 5 s. There is no
        // assertion here; callers assert afterwards.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static FragmentActivity host(Fragment fragment) {
        // setup() takes the bare activity to resumed, so the fragment is added to a live screen.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, and the idle then runs whatever it
        // posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int rows(FragmentActivity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // Returns 0 while no adapter is set, so polls that run before the fragment binds do not
        // throw.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void aProcedureOpensWithItsPicturesAndStaysForOffline() throws Exception {
        network(true);
        SpecialTreatmentBean procedure = new SpecialTreatmentBean();
        procedure.setId("SP-1");
        procedure.setName("发动机失效");
        FragmentActivity online = host(TreatmentItemFragment.newInstance("SP-1", "发动机失效", procedure));
        // The picture is expected at this path in shared storage once the procedure has loaded.
        File picture = new File(Environment.getExternalStorageDirectory(), "efb/special/engine-out.png");
        // Waits until both the file exists and the single detail row is bound.
        await(() -> picture.exists() && rows(online, R.id.rv_special_treatment_detail) == 1);
        assertTrue(picture.exists());
        assertEquals(1, rows(online, R.id.rv_special_treatment_detail));

        // The network is turned off before the same procedure is hosted again.
        network(false);
        FragmentActivity offline = host(TreatmentItemFragment.newInstance("SP-1", "发动机失效", procedure));
        // No wait is needed; the offline fragment must show the row right after hosting.
        assertEquals(1, rows(offline, R.id.rv_special_treatment_detail));
    }

    @Test
    public void openingAnotherProcedureKeepsTheFirstForOffline() throws Exception {
        network(true);
        SpecialTreatmentBean engine = new SpecialTreatmentBean();
        engine.setId("SP-1");
        FragmentActivity first = host(TreatmentItemFragment.newInstance("SP-1", "发动机失效", engine));
        await(() -> rows(first, R.id.rv_special_treatment_detail) == 1);
        SpecialTreatmentBean fire = new SpecialTreatmentBean();
        fire.setId("SP-2");
        // Opening a second procedure must not displace what was kept for the first.
        FragmentActivity second = host(TreatmentItemFragment.newInstance("SP-2", "座舱失火", fire));
        await(() -> rows(second, R.id.rv_special_treatment_detail) == 1);

        network(false);
        FragmentActivity offline = host(TreatmentItemFragment.newInstance("SP-1", "发动机失效", engine));
        assertEquals(1, rows(offline, R.id.rv_special_treatment_detail));
    }

    @Test
    public void theCalendarListsTheLogsOfTheSelectedDay() throws Exception {
        FlightLogDao dao = DBController.getDaoSession().getFlightLogDao();
        // The table is cleared so only the two logs inserted here exist.
        dao.deleteAll();
        Calendar today = Calendar.getInstance();
        // Starting at 09:00 keeps the two-hour end on the same day.
        today.set(Calendar.HOUR_OF_DAY, 9);
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        for (Calendar day : new Calendar[]{today, yesterday}) {
            FlightLog log = new FlightLog();
            // Ids come from the day of the month, so they differ even across a month boundary, for
            // example 1 and 31.
            log.setId("log-" + day.get(Calendar.DAY_OF_MONTH));
            log.setTitle("训练");
            log.setPlanStartTime(day.getTime());
            Calendar end = (Calendar) day.clone();
            end.add(Calendar.HOUR_OF_DAY, 2);
            log.setPlanEndTime(end.getTime());
            dao.insert(log);
        }

        SpecialFragment calendar = new SpecialFragment();
        FragmentActivity activity = host(calendar);
        // Only the log of today, the selected day, is listed.
        await(() -> rows(activity, R.id.recycler_log) == 1);
        assertEquals(1, rows(activity, R.id.recycler_log));
        int marked = calendar.buildSchemes(today.get(Calendar.YEAR)).size();
        // Both days are marked when they share a year. On 1 January yesterday falls in the
        // previous year, so only 1 day is marked.
        assertEquals(today.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) ? 2 : 1, marked);
    }
}
