/*
 * Three walks through More-tab screens built on MoreTabWalk, which copies the test data, starts
 * the server and prepares sign-in. Each test begins with walk.moreTab() and then drives taps
 * through walk.driver or walk.tap. The settings walk changes the speed unit and the no-fly-zone
 * field, leaves, and reads both back after reopening. The guide walk compares the WebView's last
 * URL before and after the network is switched off. The media walk drops a photo into the photo
 * folder and waits for the list to show it.
 */
package com.brilator.views.fragment.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.activity.more.media.ShowImageActivity;
import com.brilator.views.activity.more.setting.PermissionApplyActivity;
import com.brilator.views.activity.more.setting.PermissionSettingActivity;
import com.brilator.views.fragment.more.media.ShowMediaFragment;
import com.brilator.views.fragment.more.setting.AllContentSettingsFragment;
import com.brilator.views.sanhu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.storage.AppDirs;

/**
 * The settings and the media screens, each from the More tab: a unit and a warning threshold
 * changed in the settings are shown again when the settings reopen; the background-run guide comes
 * from the server, or from the assets offline; a photo in the app's photo folder is listed under
 * its day and opens in the image viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensWalkTest {
    /**
     * Each test gets a fresh folder for the copied data and the server store.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MoreTabWalk walk;

    @Before
    public void setUp() throws Exception {
        walk = new MoreTabWalk(tmp.getRoot());
    }

    @After
    public void closed() {
        // JUnit rules wrap @After, so the driver is closed before the temporary folder is deleted.
        walk.driver.close();
    }

    private AllContentSettingsFragment openSettings(HomeActivity home) throws Exception {
        // The cast is made only after the assertTrue check, so a wrong screen fails with an
        // assertion message rather than a ClassCastException.
        walk.driver.step("tap:rl_setting");
        Fragment shown = MoreTabWalk.shownInMore(home);
        assertTrue(shown instanceof AllContentSettingsFragment);
        return (AllContentSettingsFragment) shown;
    }

    @Test
    public void settingsChangedAreShownAgainWhenTheSettingsReopen() throws Exception {
        HomeActivity home = walk.moreTab();
        AllContentSettingsFragment settings = openSettings(home);
        RadioGroup speed = settings.requireView().findViewById(R.id.rb_unit_setting_speed);
        // Choosing whichever unit is not checked proves a real change, whatever the stored
        // default; for example, if knots is checked, mph is chosen.
        int other = speed.getCheckedRadioButtonId() == R.id.unit_knots ? R.id.unit_mile_per_hour : R.id.unit_knots;
        speed.check(other);
        ((EditText) settings.requireView().findViewById(R.id.edNoFlyZone)).setText("4321");
        walk.tap(settings, R.id.commonTitleBackView);
        walk.driver.settle(Duration.ofSeconds(1)); // the More rows take one tap in 800 ms

        // The fields are read from a freshly looked-up fragment, so the values must come from what
        // was kept on leaving, not from the old view.
        AllContentSettingsFragment again = openSettings(home);
        assertEquals(other, ((RadioGroup) again.requireView().findViewById(R.id.rb_unit_setting_speed)).getCheckedRadioButtonId());
        assertEquals("4321", ((EditText) again.requireView().findViewById(R.id.edNoFlyZone)).getText().toString());
    }

    @Test
    public void theBackgroundRunGuideOpensFromTheServerAndFromTheAssetsOffline() throws Exception {
        HomeActivity home = walk.moreTab();
        AllContentSettingsFragment settings = openSettings(home);
        walk.tap(settings, R.id.rl_permission);
        assertTrue(walk.driver.current() instanceof PermissionApplyActivity);
        walk.driver.step("tap:bt_background_operation");
        assertTrue(walk.driver.current() instanceof PermissionSettingActivity);
        WebView web = (WebView) walk.driver.view("myWebView");
        // The expected URL is built from the efb.server system property, so it follows whatever
        // server address the run is configured with.
        assertEquals(System.getProperty("efb.server") + "/portal/static/H5/xiaomi01.html", Shadows.shadowOf(web).getLastLoadedUrl());

        walk.driver.step("network:off");
        walk.driver.step("tap:bt_freshen");
        // With the network off, a refresh is expected to load the bundled asset page instead of
        // the server's.
        assertEquals("file:///android_asset/xiaomi/index.html", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPhotoInThePhotoFolderIsListedAndOpens() throws Exception {
        HomeActivity home = walk.moreTab();
        // The name follows the IMG_date_time pattern, and the media list is expected to group the
        // photo under that day.
        File photo = new File(AppDirs.INSTANCE.getPhotoDir(), "IMG_20260307_101500.png");
        // Files.copy without options throws if a file of this name is already in the photo folder.
        Files.copy(new File("src/test/resources/backend-data/files/naip/pic/zbaa.png").toPath(), photo.toPath());

        walk.driver.step("tap:rl_media");
        ShowMediaFragment media = (ShowMediaFragment) MoreTabWalk.shownInMore(home);
        RecyclerView list = media.requireView().findViewById(R.id.recycle_media_tools);
        // await returns silently after 30 s, so the assertion that follows is what reports a list
        // that never filled.
        walk.await(() -> MoreTabWalk.rows(list) == 2);
        assertEquals(2, MoreTabWalk.rows(list)); // the day's header and the photo
        // Row 1 is clicked because row 0 is the day's header.
        walk.clickRow(list, 1);
        assertTrue(walk.driver.current() instanceof ShowImageActivity);
        Intent shown = walk.driver.current().getIntent();
        // The viewer must receive the photo's absolute path in the imagePath extra.
        assertEquals(photo.getAbsolutePath(), shown.getStringExtra("imagePath"));
    }
}
