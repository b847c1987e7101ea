/*
 * Robolectric tests with a paused main looper that check the control directives screens against
 * BackendServer's backend-data, started once for the class. Some tests call
 * DirectiveViewModel.loadDirectiveList directly and wait in await for its callback to fill an
 * AtomicReference. Others start the app through AppDriver with signedIn, drive it with step
 * commands and poll with until and shows. directive loads page 1 and picks an entry by issue id,
 * so a test can pass the server's current copy to DirectiveInfoActivity as the Data extra. Each
 * test that opens an AppDriver closes it in finally.
 */
package com.brilator.module.ui.plot.directive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.PilotLogin;
import com.brilator.module.ui.plot.directive.directiveinfo.DirectiveInfoActivity;
import com.brilator.module.ui.plot.directive.recodeinfo.DirectiveRecodeInfoActivity;
import com.brilator.module.ui.plot.fragment.bean.DirectiveData;
import com.brilator.module.ui.plot.fragment.bean.DirectiveList;
import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.sanhu.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import start.AppDriver;

/**
 * The jobs: the control directives list shows the server's directives, page by page, with each
 * directive's state; a directive the user confirms is listed confirmed and its details offer the run;
 * a row of a directive's run records opens that record under its title bar; a confirmed directive's
 * run (执行) with words and a picture is listed in its run records.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DirectiveListJobTest {

    @BeforeClass
    public static void server() throws Exception {
        BackendServer.startForApp(new File("src/test/resources/backend-data"), null);
    }

    @Test
    public void theFirstPageListsTheDirectivesWithTheirState() throws Exception {
        PilotLogin.INSTANCE.signIn();
        DirectiveViewModel viewModel = new DirectiveViewModel();

        AtomicReference<DirectiveData> page = new AtomicReference<>();
        // Asks for page 1 with two empty strings; page::set stores whatever DirectiveData the
        // callback delivers, and await reads it.
        viewModel.loadDirectiveList(RuntimeEnvironment.getApplication(), 1, "", "", page::set);
        DirectiveData all = await(page);
        // The expected total, order and hasSuccess value come from the files under backend-data.
        assertEquals(3, all.getTotal());
        assertEquals("d-1", all.getList().get(0).getIssueId());
        assertEquals(1, all.getList().get(1).getHasSuccess());
    }

    @Test
    public void aConfirmedDirectiveIsListedConfirmedAndItsDetailsOfferTheRun() throws Exception {
        // Closed in finally, so a failed wait does not leave the driver open for the next test.
        AppDriver driver = new AppDriver(RuntimeEnvironment.getApplication());
        try {
            HomeActivity home = signedIn(driver);
            // The directive goes in as the Data extra, fetched from the server just before, so the
            // screen shows its current state.
            home.startActivity(new Intent(home, DirectiveInfoActivity.class).putExtra("Data", directive(home, "d-1")));
            until(driver, () -> shows(driver, "North ridge line"));
            driver.step("tap:text=确认");
            // After 确认 the details screen goes away, which this wait detects.
            until(driver, () -> !(driver.current() instanceof DirectiveInfoActivity));
            // Fetched again, so the assertion reads the server's state after the confirm and not
            // the copy passed earlier.
            DirectiveList confirmed = directive(home, "d-1");
            assertEquals(1, confirmed.getHasAffirm());
            home.startActivity(new Intent(home, DirectiveInfoActivity.class).putExtra("Data", confirmed));
            // Opened with the fresh copy; 执行 only has to appear, not be tapped.
            until(driver, () -> shows(driver, "执行"));
        } finally {
            driver.close();
        }
    }

    /** The app started past its guide and privacy screens, with a network, and signed in as pilot. */
    private static HomeActivity signedIn(AppDriver driver) throws Exception {
        // These prefs are written before launch, so the launch already reads them.
        UserPrefs.putPref("versionNameGuide", "1");
        UserPrefs.putPref("isFirstStart", true);
        UserPrefs.putPref("IsReadPrivacyPolicy", true);
        driver.step("network:on");
        // The network step comes before launch, so the first screens start with the network on.
        driver.launch();
        return driver.signIn("pilot", "pilot123");
    }

    private static DirectiveList directive(HomeActivity home, String issueId) throws Exception {
        AtomicReference<DirectiveData> page = new AtomicReference<>();
        // A new DirectiveViewModel each call; findFirst().get() throws NoSuchElementException when
        // page 1 holds no directive with that issueId.
        new DirectiveViewModel().loadDirectiveList(home, 1, "", "", page::set);
        return await(page).getList().stream().filter(d -> d.getIssueId().equals(issueId)).findFirst().get();
    }

    @Test
    public void aRunRecordOpensFromTheRecordsSheetWithItsValuesAndAttachments() throws Exception {
        AppDriver driver = new AppDriver(RuntimeEnvironment.getApplication());
        try {
            HomeActivity home = signedIn(driver);
            // The records sheet for d-2 is shown over the home screen directly, without opening
            // the directive's details.
            new DirectiveRunRecodeDialog(home, "d-2").showSheet(home.getSupportFragmentManager());
            // settle gives the sheet two seconds to load its records before the row is tapped.
            driver.settle(Duration.ofSeconds(2));
            driver.step("tap:text=Pilot Wang");
            // The tap opens the record screen at once, so no wait comes before this check.
            assertTrue(driver.current() instanceof DirectiveRecodeInfoActivity);
            // the title bar names the record's executor; the attachments list shows its file
            assertEquals(List.of("Pilot Wang", "执行人", "Pilot Wang", "执行情况", "Ridge surveyed", "附件", "ridge.pdf"),
                    driver.texts());
        } finally {
            driver.close();
        }
    }

    @Test
    public void theRecordsSheetListsTheSameRecordsAfterItsScreenIsRecreated() throws Exception {
        PilotLogin.INSTANCE.signIn();
        AtomicReference<DirectiveData> page = new AtomicReference<>();
        new DirectiveViewModel().loadDirectiveList(RuntimeEnvironment.getApplication(), 1, "", "", page::set);
        // Picks d-2 from page 1; get throws if the server has no such directive.
        DirectiveList d2 = await(page).getList().stream().filter(d -> d.getIssueId().equals("d-2")).findFirst().get();
        // setup brings the screen to resumed, so the sheet can be shown in its fragment manager.
        ActivityController<DirectiveInfoActivity> screen = Robolectric.buildActivity(DirectiveInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DirectiveInfoActivity.class).putExtra("Data", d2)).setup();
        new DirectiveRunRecodeDialog(screen.get(), "d-2").showSheet(screen.get().getSupportFragmentManager());
        // Runs the pending fragment transaction, so the sheet exists before the recreate.
        shadowOf(Looper.getMainLooper()).idle();
        // a rotation: the system builds the sheet anew from its saved state
        screen.recreate();
        // After recreate, screen.get() is the new activity; the sheet is found among its restored
        // fragments, and the list lives in the sheet's dialog view.
        RecyclerView list = ((DirectiveRunRecodeDialog) screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DirectiveRunRecodeDialog).findFirst().get()).getDialog().findViewById(R.id.recy_list);
        // the empty view counts as an item until the records arrive
        DirectiveRunRecodeDialog.RecodeAdapter records = (DirectiveRunRecodeDialog.RecodeAdapter) list.getAdapter();
        // Polls getData rather than the item count, for up to 30 s with 20 ms sleeps, idling the
        // main looper each round.
        for (long end = System.currentTimeMillis() + 30_000; records.getData().isEmpty() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Pilot Wang is the executor of d-2's run record in the backend data, the same name the
        // sheet test taps.
        assertEquals("Pilot Wang", records.getData().get(0).getRealname());
    }

    @Test
    public void aRunWithWordsAndAPictureIsListedInTheDirectivesRunRecords() throws Exception {
        AppDriver driver = new AppDriver(RuntimeEnvironment.getApplication());
        try {
            HomeActivity home = signedIn(driver);
            // the picture the gallery shows first
            File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/ridge.png");
            // ImageIO writes an 8 by 8 RGB image, all black because nothing is painted;
            // setLastModified then stamps it with the current time.
            picture.getParentFile().mkdirs();
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
            picture.setLastModified(System.currentTimeMillis());
            // d-3 is the directive whose details already offer 执行, so the run can start without
            // confirming first.
            DirectiveList confirmed = directive(home, "d-3");
            home.startActivity(new Intent(home, DirectiveInfoActivity.class).putExtra("Data", confirmed));
            until(driver, () -> shows(driver, "执行"));
            driver.step("tap:text=执行");
            // The run's words go into edit_beizhu; row:recy_list=0 then taps the first row of
            // recy_list before the album pick and submit.
            driver.step("type:edt_beizhu=Ridge walked, all clear");
            driver.step("row:recy_list=0");
            driver.step("tap:tv_photo_pick_album");
            driver.step("tap:tv_submit");
            // 执行提交成功 shows the submit went through; 确定 closes it and the next wait expects the
            // details screen again.
            until(driver, () -> shows(driver, "执行提交成功"));
            driver.step("tap:text=确定");
            until(driver, () -> driver.current() instanceof DirectiveInfoActivity);
            driver.step("tap:text=执行记录");
            until(driver, () -> shows(driver, "Ridge walked, all clear"));
            driver.step("tap:text=Ridge walked, all clear");
            until(driver, () -> driver.current() instanceof DirectiveRecodeInfoActivity);
            // The executor is the signed-in user's name, Test Pilot, and the attachment is listed
            // by the picture's file name, ridge.png.
            assertEquals(List.of("Test Pilot", "执行人", "Test Pilot", "执行情况", "Ridge walked, all clear", "附件", "ridge.png"),
                    driver.texts());
        } finally {
            driver.close();
        }
    }

    private static boolean shows(AppDriver driver, String text) {
        try {
            // driver.view throws IllegalArgumentException when no view matches, and the catch
            // below turns that into false.
            return driver.view("text=" + text) != null;
        } catch (IllegalArgumentException notShown) {
            return false;
        }
    }

    private static void until(AppDriver driver, Callable<Boolean> shown) throws Exception {
        // Checks first, then settles 200 ms a round; the deadline is asserted inside the loop, so
        // a miss fails with not shown in time instead of looping on.
        for (long end = System.nanoTime() + 30_000_000_000L; !shown.call(); driver.settle(Duration.ofMillis(200))) {
            assertTrue("not shown in time", System.nanoTime() < end);
        }
    }

    private static DirectiveData await(AtomicReference<DirectiveData> page) throws InterruptedException {
        // Polls for up to 30 s of wall time, idling the paused main looper every 20 ms so
        // callbacks queued on the main thread can run and fill page.
        long end = System.currentTimeMillis() + 30_000;
        while (page.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A null after the deadline fails here with no directives came back, rather than as a
        // NullPointerException in the caller.
        assertNotNull("no directives came back", page.get());
        return page.get();
    }
}
