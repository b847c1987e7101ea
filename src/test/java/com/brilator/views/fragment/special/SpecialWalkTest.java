/*
 * Walks the emergency procedures and the flight log from the More tab on a landscape tablet
 * configuration, using the MoreTabWalk helper for sign-in, taps, row clicks and polling. The
 * procedures test picks the first of two aircraft and narrows the procedures by search text. It
 * opens one whose picture is downloaded to shared storage, then pops back and opens one without
 * pictures. The log test empties the shared FlightLog table, adds a log through the add screen,
 * shows it in the calendar's list and opens it in the detail screen.
 */
package com.brilator.views.fragment.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.activity.more.flylog.AddFlyLogActivity;
import com.brilator.views.activity.more.flylog.DetailFlyLogActivity;
import com.brilator.views.fragment.more.MoreTabWalk;
import com.brilator.views.sanhu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The emergency procedures and the flight log, each from the More tab: pick the aircraft, search
 * its procedures, open one with its picture and one without; add a log for today, see it in the day's list, open it.
 */
@RunWith(RobolectricTestRunner.class)
// the landscape tablet the More page is laid out for (its grid shares the height with the fixed rows)
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class SpecialWalkTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MoreTabWalk walk;

    @Before
    public void setUp() throws Exception {
        // A new walk over the test's temporary folder is made for each test.
        walk = new MoreTabWalk(tmp.getRoot());
    }

    @After
    public void closed() {
        // The walk's driver is closed after every test.
        walk.driver.close();
    }

    @Test
    public void anAircraftsProceduresAreFoundBySearchAndOpenWithOrWithoutPictures() throws Exception {
        HomeActivity home = walk.moreTab();
        RecyclerView grid = (RecyclerView) walk.driver.view("ry");
        // The More grid holds exactly one entry in this setup; clicking it opens the procedures
        // fragment.
        assertEquals(1, MoreTabWalk.rows(grid));
        walk.clickRow(grid, 0);
        SpecialTreatmentFragment procedures = (SpecialTreatmentFragment) MoreTabWalk.shownInMore(home);

        walk.tap(procedures, R.id.commonTitleRight);
        // The aircraft dialog is found by its tag in the procedures fragment's child manager.
        DialogFragment pick = (DialogFragment) procedures.getChildFragmentManager().findFragmentByTag("specialAircraftsDialog");
        RecyclerView aircrafts = pick.requireView().findViewById(R.id.itemRecyclerView);
        walk.await(() -> MoreTabWalk.rows(aircrafts) == 2);
        walk.clickRow(aircrafts, 0);
        RecyclerView list = procedures.requireView().findViewById(R.id.rv_special_treatment);
        // Choosing the first aircraft loads its two procedures and puts its name in the title's
        // right view.
        walk.await(() -> MoreTabWalk.rows(list) == 2);
        assertEquals("SR20", ((TextView) procedures.requireView().findViewById(R.id.commonTitleRight)).getText().toString());

        ((EditText) procedures.requireView().findViewById(R.id.et_search_treatment)).setText("发动机");
        // The row count is asserted without polling, so the filter must apply during the tap.
        walk.tap(procedures, R.id.btn_search_treatment);
        assertEquals(1, MoreTabWalk.rows(list));
        walk.clickRow(list, 0);

        // The opened procedure replaces the content of contain_special_treatment in the parent
        // manager.
        Fragment opened = procedures.getParentFragmentManager().findFragmentById(R.id.contain_special_treatment);
        assertTrue(opened instanceof TreatmentItemFragment);
        RecyclerView steps = opened.requireView().findViewById(R.id.rv_special_treatment_detail);
        File picture = new File(Environment.getExternalStorageDirectory(), "efb/special/engine-out.png");
        // Waits for the picture file and the single step row together.
        walk.await(() -> picture.exists() && MoreTabWalk.rows(steps) == 1);
        assertEquals(1, MoreTabWalk.rows(steps));
        assertTrue(picture.exists());

        // a procedure without pictures opens with its step too
        opened.getParentFragmentManager().popBackStack();
        // Waits until popping the back stack has shown the list again.
        walk.await(() -> procedures.isVisible());
        ((EditText) procedures.requireView().findViewById(R.id.et_search_treatment)).setText("座舱");
        walk.tap(procedures, R.id.btn_search_treatment);
        // The same list view is reused after the pop; its first row is now the second search's
        // result.
        walk.clickRow(list, 0);
        Fragment fire = procedures.getParentFragmentManager().findFragmentById(R.id.contain_special_treatment);
        RecyclerView fireSteps = fire.requireView().findViewById(R.id.rv_special_treatment_detail);
        walk.await(() -> MoreTabWalk.rows(fireSteps) == 1);
        assertEquals(1, MoreTabWalk.rows(fireSteps));
    }

    @Test
    public void aLogAddedForTodayIsListedForTheDayAndOpens() throws Exception {
        HomeActivity home = walk.moreTab();
        // the day starts with no logs: other tests of this JVM keep theirs in the same database
        com.brilator.entities.daoutil.DBController.getDaoSession().getFlightLogDao().deleteAll();
        // The log screen is opened only after the table is emptied, so it cannot show logs from
        // earlier tests.
        walk.driver.step("tap:rl_fly_log");
        SpecialFragment calendar = (SpecialFragment) MoreTabWalk.shownInMore(home);

        walk.tap(calendar, R.id.img_btn_log_add);
        assertTrue(walk.driver.current() instanceof AddFlyLogActivity);
        walk.driver.step("type:et_add_log_fly=本场训练");
        // Saving through the title's right view returns to HomeActivity.
        walk.driver.step("tap:commonTitleRight");
        assertTrue(walk.driver.current() instanceof HomeActivity);

        // fl_current is tapped before the list is read, which shows the new log in the day's list.
        walk.tap(calendar, R.id.fl_current);
        RecyclerView logs = calendar.requireView().findViewById(R.id.recycler_log);
        walk.await(() -> MoreTabWalk.rows(logs) == 1);
        assertEquals(1, MoreTabWalk.rows(logs));
        walk.clickRow(logs, 0);
        assertTrue(walk.driver.current() instanceof DetailFlyLogActivity);
        // The detail screen shows the typed text in et_detail_log_fly.
        assertEquals("本场训练", ((TextView) walk.driver.view("et_detail_log_fly")).getText().toString());
    }
}
