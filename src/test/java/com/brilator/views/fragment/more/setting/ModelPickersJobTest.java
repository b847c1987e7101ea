/*
 * Drives the settings screen of the More tab under Robolectric against a local backend that is
 * seeded from a temporary folder. setUp writes one user, two aircraft models and one quick
 * registration as JSON at the paths the backend serves. It then starts the backend, presets the
 * startup preferences and storage permissions, and turns the network on. settings() signs in,
 * empties both model tables, opens the settings fragment and polls until the tables are filled
 * again. Each test then opens one picker sheet, checks its row count, taps the first row and reads
 * the filled fields through the driver.
 */
package com.brilator.views.fragment.more.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.entities.daoutil.DBController;
import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.fragment.more.MoreFragment;
import com.brilator.views.sanhu.R;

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
import java.nio.file.Files;
import java.time.Duration;

import app.databinding2.ShowMoreBinding;
import backend.BackendServer;
import start.AppDriver;

/**
 * The aircraft type and registration pickers of the settings screen (More tab): the server's
 * models are fetched into greenDAO, the type picker filters them as the user types and the
 * chosen model fills the type and registration fields; the registration picker fills the quick
 * fields.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelPickersJobTest {
    /**
     * Each test gets fresh data and store folders, which are deleted afterwards, so one test's
     * seeded files never reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        File data = tmp.newFolder("data");
        // This is the only account; settings() signs in with exactly this username and password.
        write(data, "users.json", "[{\"username\":\"pilot\",\"password\":\"pilot123\",\"realname\":\"Demo Pilot\"}]");
        // Both tests rely on there being two models of type 1. The unfiltered type picker expects
        // 2 rows, and the filter text "DA4" matches only the second model.
        write(data, "mutualEfb/djnaip/common/api/aircraft.json",
                "[{\"aircraftId\":\"m1\",\"aircraft\":\"Cessna 172\",\"num\":\"B-10AB\",\"type\":1},"
                        + "{\"aircraftId\":\"m2\",\"aircraft\":\"Diamond DA40\",\"num\":\"B-20CD\",\"type\":1}]");
        // The single quick entry points at model m2. The registration picker's one row, and the
        // expected "Diamond DA40" and "B-20CD", all come from here.
        write(data, "mutualEfb/user/api/company/private/num/select.json",
                "[{\"aircraftAirId\":\"q1\",\"aircraftId\":\"m2\",\"aircraft\":\"Diamond DA40\",\"num\":\"B-20CD\",\"type\":1}]");
        BackendServer.startForApp(data, tmp.newFolder("store"));
        driver = new AppDriver(RuntimeEnvironment.getApplication());
        // These preferences are written before driver.launch() runs in settings(), so the app
        // reads them when it starts.
        UserPrefs.putPref("versionNameGuide", "1");
        UserPrefs.putPref("isFirstStart", true);
        UserPrefs.putPref("IsReadPrivacyPolicy", true);
        // The shadow application reports these permissions as granted whenever the app checks
        // them.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The network is switched on before any request, because the model fetch in settings()
        // needs it.
        driver.step("network:on");
    }

    /**
     * Writes text to a path relative to dir. The parent directories are created first because the
     * nested API paths do not exist yet in a fresh temporary folder.
     */
    private static void write(File dir, String path, String text) throws Exception {
        File f = new File(dir, path);
        f.getParentFile().mkdirs();
        Files.writeString(f.toPath(), text);
    }

    @After
    public void closed() {
        // The driver is closed after every test, including failed ones.
        driver.close();
    }

    /**
     * Finds the MoreFragment among the home activity's top-level fragments and returns whatever
     * its child manager holds in frame_more. If no MoreFragment is attached it returns null, and
     * the caller's requireView then fails with a NullPointerException.
     */
    private Fragment shownInMore(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment) return f.getChildFragmentManager().findFragmentById(R.id.frame_more);
        }
        return null;
    }

    private AllContentSettingsFragment settings() throws Exception {
        driver.launch();
        HomeActivity home = driver.signIn("pilot", "pilot123");
        // Both tables are emptied here, so the poll below can only succeed on rows written after
        // this point, not on rows left in the shared database.
        DBController.getDaoSession().getMachineModelDao().deleteAll();
        DBController.getDaoSession().getMachineModelQuickDao().deleteAll();
        driver.step("tap:rb_setting");
        driver.settle(Duration.ofSeconds(1));
        // itemJ is the entry on the More page whose click replaces frame_more with the settings
        // fragment; the assertion just after it checks that this happened.
        ShowMoreBinding more = DataBindingUtil.getBinding(shownInMore(home).requireView());
        more.itemJ.performClick();
        driver.settle(Duration.ofSeconds(1));
        assertTrue(shownInMore(home) instanceof AllContentSettingsFragment);
        // the models arrive from the server and are kept off the main thread
        for (long end = System.nanoTime() + 20_000_000_000L; System.nanoTime() < end
                && (DBController.getDaoSession().getMachineModelDao().count() < 2
                || DBController.getDaoSession().getMachineModelQuickDao().count() < 1); ) {
            // Polls in 200 ms steps for at most 20 s (20_000_000_000 ns) until there are 2 models
            // and 1 quick entry. A timeout raises no error here; it shows up later as a wrong item
            // count.
            driver.settle(Duration.ofMillis(200));
        }
        return (AllContentSettingsFragment) shownInMore(home);
    }

    /** The shown bottom sheet of this type. */
    private static View sheet(Fragment host, Class<?> type) {
        // Returns the decor view of the first child DialogFragment of the given type, so
        // findViewById reaches the sheet's content. If none is shown it throws an AssertionError
        // naming the type.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return ((DialogFragment) f).requireDialog().getWindow().getDecorView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void theTypePickerFiltersAndFillsTheTypeAndRegistration() throws Exception {
        AllContentSettingsFragment settings = settings();
        driver.step("tap:manual_select_machine_models");
        View sheet = sheet(settings, ModelSetPop.class);
        RecyclerView models = sheet.findViewById(R.id.recy_move);
        driver.settle(Duration.ofMillis(500));
        // The 500 ms settle lets the adapter bind; 2 rows means both seeded models are listed.
        assertEquals(2, models.getAdapter().getItemCount());

        ((EditText) sheet.findViewById(R.id.filter_edit)).setText("DA4");
        // The filter runs when the text changes, so the list is settled before it is recounted.
        driver.settle(Duration.ofMillis(500));
        assertEquals(1, models.getAdapter().getItemCount());
        // findViewByPosition only returns rows that are laid out, and it returns null otherwise.
        // Row 0 is the one model left after filtering.
        models.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_item).performClick();
        driver.settle(Duration.ofMillis(300));
        assertEquals("Diamond DA40", ((TextView) driver.view("et_machine_models")).getText().toString());
        // The registration is checked with contains, so text around "20CD" still passes.
        assertTrue(((TextView) driver.view("et_machine_number")).getText().toString().contains("20CD"));
    }

    @Test
    public void theRegistrationPickerFillsTheQuickFields() throws Exception {
        AllContentSettingsFragment settings = settings();
        driver.step("tap:ll_quick_num");
        View sheet = sheet(settings, NumModelSetPop.class);
        RecyclerView nums = sheet.findViewById(R.id.recy_move);
        driver.settle(Duration.ofMillis(500));
        // One row, matching the single seeded quick entry.
        assertEquals(1, nums.getAdapter().getItemCount());
        nums.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_item).performClick();
        driver.settle(Duration.ofMillis(300));
        assertEquals("Diamond DA40", ((TextView) driver.view("quick_machine_models")).getText().toString());
        // Unlike the type picker, both quick fields are compared exactly.
        assertEquals("B-20CD", ((TextView) driver.view("quick_machine_number")).getText().toString());
    }
}
