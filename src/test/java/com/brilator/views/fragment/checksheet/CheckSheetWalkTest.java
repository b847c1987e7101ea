package com.brilator.views.fragment.checksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.UserCheckSheetBean;
import com.brilator.entities.daoutil.DBController;
import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.fragment.more.MoreTabWalk;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * A check sheet from the More tab: pick the aircraft, open its sheet, tick every item, sign and
 * submit; the server keeps the sheet and the history lists it. Offline the signed sheet waits
 * with its signature file and goes up once the network returns.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckSheetWalkTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MoreTabWalk walk;

    @Before
    public void setUp() throws Exception {
        walk = new MoreTabWalk(tmp.getRoot());
    }

    @After
    public void closed() {
        walk.driver.close();
    }

    private CheckSheetHomeFragment sheets;

    /** From the More tab to the list of the SR20's two sheets. */
    private RecyclerView sheetsOfTheSR20() throws Exception {
        HomeActivity home = walk.moreTab();
        // the device keeps the user's database between runs: start from no signed sheets
        DBController.getInstance().getEFBDaoSession().getUserCheckSheetBeanDao().deleteAll();
        walk.driver.step("tap:rl_check");
        sheets = (CheckSheetHomeFragment) MoreTabWalk.shownInMore(home);
        walk.tap(sheets, R.id.commonTitleRight);
        DialogFragment pick = (DialogFragment) sheets.getChildFragmentManager().findFragmentByTag("checkAircraftsDialog");
        RecyclerView aircrafts = pick.requireView().findViewById(R.id.itemRecyclerView);
        walk.await(() -> MoreTabWalk.rows(aircrafts) == 2);
        walk.clickRow(aircrafts, 0);

        RecyclerView list = sheets.requireView().findViewById(R.id.rv_check_menu_check_sheet);
        walk.await(() -> MoreTabWalk.rows(list) == 2);
        return list;
    }

    /** Opens row n of the list of sheets: the sheet, its sections shown. */
    private Fragment openSheet(RecyclerView list, int n) throws Exception {
        walk.clickRow(list, n);
        Fragment sheet = sheets.getParentFragmentManager().findFragmentById(R.id.contain_check_sheet);
        assertTrue(sheet instanceof CheckSheetBaseFragment);
        RecyclerView sections = sheet.requireView().findViewById(R.id.rv_checksheet_detail);
        walk.await(() -> MoreTabWalk.rows(sections) > 0);
        return sheet;
    }

    /** From the More tab to the first sheet of the SR20, every item ticked; the sign dialog open. */
    private CheckSheetHomeFragment fillAndSign() throws Exception {
        Fragment sheet = openSheet(sheetsOfTheSR20(), 0);
        RecyclerView sections = sheet.requireView().findViewById(R.id.rv_checksheet_detail);
        assertEquals(2, MoreTabWalk.rows(sections));
        int ticked = 0;
        for (int s = 0; s < 2; s++) {
            sections.scrollToPosition(s);
            walk.driver.settle(Duration.ofMillis(100));
            RecyclerView items = sections.findViewHolderForAdapterPosition(s).itemView.findViewById(R.id.rv_checksheet_detail_more);
            for (int i = 0; i < MoreTabWalk.rows(items); i++) {
                ((CheckBox) items.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cb_check_sheet)).performClick();
                ticked++;
            }
        }
        assertEquals(3, ticked);
        sections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_submit).performClick();
        walk.driver.settle(Duration.ofMillis(300));
        return sheets;
    }

    private static UserCheckSheetBean kept() {
        List<UserCheckSheetBean> all = DBController.getInstance().getEFBDaoSession().getUserCheckSheetBeanDao().loadAll();
        return all.size() == 1 ? all.get(0) : null;
    }

    private static int ticked(UserCheckSheetBean sheet) {
        int n = 0;
        for (com.brilator.beans.CheckSheetDetailBean section : sheet.getContents()) {
            for (com.brilator.beans.CheckSheetDetailBean.ContentItemsBean item : section.getContentItems()) {
                n += item.getCheck();
            }
        }
        return n;
    }

    @Test
    public void aSheetFilledAndSignedGoesToTheServerAndShowsInTheHistory() throws Exception {
        CheckSheetHomeFragment sheets = fillAndSign();
        Dialog sign = ShadowDialog.getLatestDialog();
        sign.findViewById(R.id.bt_point_dialog_ok).performClick();
        walk.await(() -> kept() != null && "1".equals(kept().getIsUpload()));

        UserCheckSheetBean sent = kept();
        assertEquals("1", sent.getIsUpload());
        assertEquals("CS-1", sent.getCheckId());
        assertEquals(3, ticked(sent));
        assertFalse(sign.isShowing());
        String server = Files.readString(new File(walk.store, "store.json").toPath());
        assertTrue(server.contains("起飞前检查单"));

        walk.tap(sheets, R.id.img_btn_select_date);
        Fragment history = sheets.getParentFragmentManager().findFragmentById(R.id.contain_check_sheet);
        assertTrue(history instanceof CheckSheetHomeHistoryFragment);
        RecyclerView past = history.requireView().findViewById(R.id.rv_check_menu_check_sheet);
        assertEquals(1, MoreTabWalk.rows(past));
    }

    @Test
    public void aSheetKeptForOfflineTakesSelectAll() throws Exception {
        RecyclerView list = sheetsOfTheSR20();
        // opened online once, the sheet is kept; offline it is read back as a later start of the
        // app reads it (no objects of this run left in the session): its stored rows, no items
        walk.tap(openSheet(list, 0), R.id.commonTitleBackView);
        DBController.getInstance().getEFBDaoSession().clear();
        walk.driver.step("network:off");
        Fragment sheet = openSheet(list, 0);
        assertEquals(2, MoreTabWalk.rows(sheet.requireView().findViewById(R.id.rv_checksheet_detail)));
        walk.tap(sheet, R.id.commonTitleRight);
        assertEquals("取消", ((TextView) sheet.requireView().findViewById(R.id.commonTitleRight)).getText().toString());
    }

    @Test
    public void offlineTheSignedSheetWaitsAndGoesUpWhenTheNetworkReturns() throws Exception {
        // the map's network watcher runs where the app may manage the device's storage
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        fillAndSign();
        // the uploads that the map schedules at its start are done
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        walk.driver.step("network:off");
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_point_dialog_ok).performClick();
        // offline a while: the map's watcher takes a loss as real after 800 ms
        walk.driver.settle(Duration.ofSeconds(1));
        UserCheckSheetBean waiting = kept();
        assertEquals("0", waiting.getIsUpload());
        assertEquals(3, ticked(waiting));
        assertTrue(new File(android.os.Environment.getExternalStorageDirectory(), "efb/signature/" + waiting.getSignaturePath()).exists());

        // back online, the map's watcher sends the waiting sheets up after its 15 s delay
        walk.driver.step("network:on");
        walk.await(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return "1".equals(kept().getIsUpload());
        });
        assertEquals("1", kept().getIsUpload());
        assertTrue(Files.readString(new File(walk.store, "store.json").toPath()).contains("起飞前检查单"));
    }
}
