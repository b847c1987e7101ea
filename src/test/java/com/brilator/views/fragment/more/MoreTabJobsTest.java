/*
 * Walks the More tab from launch against a minimal data folder built here rather than by
 * MoreTabWalk. The folder holds one user, a menu tree with only the More module and its data-sync
 * child, and a help page file; the server is started on it. Preferences and storage permissions
 * are set before the first launch, and the network is switched on. moreTab signs in and switches
 * to the tab, and shownInMore finds the screen on top of the tab's frame_more container. The tests
 * assert on that screen, on views the driver finds by id name, and on the WebView's last loaded
 * URL.
 */
package com.brilator.views.fragment.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.fragment.more.about.AboutSettingsFragment;
import com.brilator.views.fragment.more.help.HelpFragment;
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

import backend.BackendServer;
import start.AppDriver;

/**
 * The More tab from the start, against the server replacement: the menu shows the rows the
 * permission tree allows and opens them; About reveals the version details on the fifth tap; Help
 * shows the online page through the server setting, and the bundled copy offline.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTabJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        File data = tmp.newFolder("data");
        // The only account, with the name and password that moreTab signs in with; its realname is
        // what the greeting row shows.
        Files.writeString(new File(data, "users.json").toPath(),
                "[{\"username\":\"pilot\",\"password\":\"pilot123\",\"phoneNum\":\"13800000000\",\"realname\":\"Demo Pilot\"}]");
        File tree = new File(data, "mutualEfb/permission/menu/app/getMenuTree.json");
        tree.getParentFile().mkdirs();
        // The tree grants just the More module with data sync beneath it, which the first test
        // relies on when it expects rl_data_sync to be visible.
        Files.writeString(tree.toPath(), "[{\"id\":1,\"alias\":\"更多\",\"name\":\"更多\",\"showType\":0,"
                + "\"children\":[{\"id\":2,\"alias\":\"数据同步\",\"name\":\"数据同步\",\"showType\":0,\"children\":[]}]}]");
        File help = new File(data, "files/help");
        // mkdirs creates the files directory; help itself is written as a plain file inside it.
        help.getParentFile().mkdirs();
        Files.writeString(help.toPath(), "<html><body>online help</body></html>");
        // The server and its separate store folder are running before the driver is created and
        // before any launch needs them.
        BackendServer.startForApp(data, tmp.newFolder("store"));
        driver = new AppDriver(RuntimeEnvironment.getApplication());
        // These preferences are written before moreTab's first launch, so that launch already sees
        // them.
        UserPrefs.putPref("versionNameGuide", "1");
        UserPrefs.putPref("isFirstStart", true);
        UserPrefs.putPref("IsReadPrivacyPolicy", true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        driver.step("network:on");
    }

    @After
    public void closed() {
        driver.close();
    }

    /** Signs in as the data folder's pilot and opens the More tab. */
    private HomeActivity moreTab() throws Exception {
        driver.launch();
        HomeActivity home = driver.signIn("pilot", "pilot123");
        driver.step("tap:rb_setting");
        // The one-second settle gives the tab switch time to finish before callers look up the
        // shown fragment.
        driver.settle(Duration.ofSeconds(1));
        return home;
    }

    /** The screen on top inside the More tab. */
    private static Fragment shownInMore(HomeActivity home) {
        // Returns the screen from the first MoreFragment found; null when the tab is not attached,
        // so the callers' instanceof checks fail instead of throwing.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment) {
                return f.getChildFragmentManager().findFragmentById(R.id.frame_more);
            }
        }
        return null;
    }

    @Test
    public void menuShowsTheAllowedRowsAndAboutRevealsTheVersionOnTheFifthTap() throws Exception {
        HomeActivity home = moreTab();
        assertTrue(shownInMore(home) instanceof ShowMoreFragment);
        assertEquals("Hi~  Demo Pilot", ((TextView) driver.view("tv_name")).getText().toString());
        assertEquals(View.VISIBLE, driver.view("rl_data_sync").getVisibility());

        driver.step("tap:rl_about");
        assertTrue(shownInMore(home) instanceof AboutSettingsFragment);
        // Four taps must leave the details hidden, the fifth reveals them, and a sixth hides them
        // again, so the tap count acts as a toggle.
        for (int i = 0; i < 4; i++) {
            driver.step("tap:tv_generation_data_soft");
        }
        assertNotEquals(View.VISIBLE, driver.view("rl_info_name").getVisibility());
        driver.step("tap:tv_generation_data_soft");
        assertEquals(View.VISIBLE, driver.view("rl_info_name").getVisibility());
        // Only the fixed beginning of the info text is checked, so the rest of it may vary.
        assertTrue(((TextView) driver.view("tv_info_text_show")).getText().toString().startsWith("版本省份:sanhu"));
        driver.step("tap:tv_generation_data_soft");
        assertNotEquals(View.VISIBLE, driver.view("rl_info_name").getVisibility());
    }

    @Test
    public void helpShowsTheServersPageOnlineAndTheBundledCopyOffline() throws Exception {
        HomeActivity home = moreTab();
        driver.step("tap:rl_help");
        assertTrue(shownInMore(home) instanceof HelpFragment);
        WebView web = (WebView) driver.view("myWebView");
        // Online, the help page URL is the efb.server property followed by /help.
        assertEquals(System.getProperty("efb.server") + "/help", Shadows.shadowOf(web).getLastLoadedUrl());

        driver.step("network:off");
        driver.step("tap:bt_freshen");
        // After the network goes off, a refresh switches the same WebView to the bundled help
        // page.
        assertEquals("file:///android_asset/help/index.html", Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
