/*
 * Builds a new backend data folder for each test and starts BackendServer on it with a store
 * folder. The data holds one user, a menu tree with a my_event entry and 26 events. AppDriver then
 * leads the app into my events. Because replies arrive asynchronously, until polls with
 * driver.settle for up to 30 s, and myEvents waits for the first page before it returns. Tests
 * read adapter data directly from the lists, call SmartRefreshLayout's listeners through
 * reflection, and follow an event into its details, map dialog, report screen and update timeline.
 */
package com.example.myeventlibrary.myevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.utils.UserPrefs;
import com.example.myeventlibrary.myevent.beans.DynamicList;
import com.example.myeventlibrary.myevent.beans.MyEventDataItem;
import com.example.myeventlibrary.myevent.details.MyEventDetailsActivity;
import com.example.myeventlibrary.myevent.details.SubmitDynamicEventActivity;
import com.example.myeventlibrary.myevent.dynamiceventlist.MyDynamicEventListActivity;
import com.example.myeventlibrary.myevent.list.MyEventActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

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
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import myevent.binding.ActivityMyEventDetailsBinding;
import start.AppDriver;

/**
 * My events from the More tab, against the server replacement: the event list (paged by 20, only
 * the statuses the app asks for), an event's details, its timeline, and reporting an update.
 */
@RunWith(RobolectricTestRunner.class)
public class MyEventJobsTest {
    /**
     * Each test gets its own data and store folders, which are removed afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppDriver driver;
    private File store;

    @Before
    public void setUp() throws Exception {
        File data = tmp.newFolder("data");
        // These credentials are the ones myEvents signs in with.
        Files.writeString(new File(data, "users.json").toPath(),
                "[{\"username\":\"pilot\",\"password\":\"pilot123\",\"phoneNum\":\"13800000000\",\"realname\":\"Demo Pilot\"}]");
        File tree = new File(data, "mutualEfb/permission/menu/app/getMenuTree.json");
        tree.getParentFile().mkdirs();
        Files.writeString(tree.toPath(), "[{\"id\":1,\"alias\":\"更多\",\"name\":\"更多\",\"showType\":0,"
                + "\"children\":[{\"id\":2,\"alias\":\"my_event\",\"name\":\"我的事件\",\"showType\":0,\"children\":[]}]}]");
        // 25 events under way (status 3 or 4) and one closed (5)
        StringBuilder events = new StringBuilder("[");
        // Worked statuses: 3 + i % 2 gives event 1 status 4, event 2 status 3, and so on
        // alternating, while event 26 is forced to 5. That makes 25 open events and 1 closed one.
        for (int i = 1; i <= 26; i++) {
            // The attachment url keeps ${server} literally; the details test expects it with that
            // part replaced by the efb.server system property.
            events.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"Event ").append(i)
                    .append("\",\"status\":").append(i == 26 ? 5 : 3 + i % 2)
                    .append(",\"address\":\"Ridge ").append(i).append("\",\"lat\":30.5,\"lng\":114.3")
                    .append(",\"fileList\":[{\"name\":\"plan.pdf\",\"format\":\"pdf\",\"url\":\"${server}/files/events/plan.pdf\"}]}");
        }
        File list = new File(data, "mutualEfb/api/v1/appfly/event.json");
        list.getParentFile().mkdirs();
        Files.writeString(list.toPath(), events.append("]").toString());
        store = tmp.newFolder("store");
        BackendServer.startForApp(data, store);
        // blankj's Utils keeps the first application of the JVM; each test runs a new one (one
        // process has one): hand it over, so ActivityUtils follows this test's activities
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        driver = new AppDriver(RuntimeEnvironment.getApplication());
        UserPrefs.putPref("versionNameGuide", "1");
        UserPrefs.putPref("isFirstStart", true);
        UserPrefs.putPref("IsReadPrivacyPolicy", true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        driver.step("network:on");
    }

    @After
    public void closed() {
        driver.close();
    }

    /** Runs the app until the condition holds (server replies arrive in real time). */
    private Activity until(BooleanSupplier condition) throws Exception {
        // The deadline is 30_000_000_000 ns, or 30 s, reached in 200 ms settles. The assertion
        // after the loop turns a timeout into a failure instead of a silent return.
        for (long end = System.nanoTime() + 30_000_000_000L; !condition.getAsBoolean() && System.nanoTime() < end; ) {
            driver.settle(Duration.ofMillis(200));
        }
        assertTrue(condition.getAsBoolean());
        return driver.current();
    }

    /** Signs in through the login screen, then More, then my events, until the first page shows. */
    private MyEventActivity myEvents() throws Exception {
        driver.launch();
        driver.signIn("pilot", "pilot123");
        driver.step("tap:rb_setting");
        driver.settle(Duration.ofSeconds(1));
        driver.step("tap:rl_my_event");
        // Waiting on the activity and then on non-empty rows means the first server page has
        // arrived when this returns.
        MyEventActivity events = (MyEventActivity) until(() -> driver.current() instanceof MyEventActivity);
        until(() -> !rows("recy_my_event_list").isEmpty());
        return events;
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> rows(String listId) {
        RecyclerView list = (RecyclerView) driver.view(listId);
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    @Test
    public void eventListShowsTheOpenEventsTwentyAPageAndLoadsMore() throws Exception {
        myEvents();
        List<MyEventDataItem> shown = rows("recy_my_event_list");
        // The first page holds 20 of the 25 open events.
        assertEquals(20, shown.size());
        // the user pulls up at the end of the list
        SmartRefreshLayout smart = (SmartRefreshLayout) driver.view("smart_refresh");
        // The listener is read from the private field and called directly, standing in for the
        // pull-up gesture.
        Field loadMore = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        loadMore.setAccessible(true);
        ((OnLoadMoreListener) loadMore.get(smart)).onLoadMore(smart);
        // 25 rather than 26: the second page adds the last 5 open events, and the closed event 26
        // is never listed.
        until(() -> rows("recy_my_event_list").size() == 25);
        for (MyEventDataItem item : this.<MyEventDataItem>rows("recy_my_event_list")) {
            assertTrue(item.getStatus() == 3 || item.getStatus() == 4);
        }
        // and pulls down at its top: the first page again
        Field refresh = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        // The refresh listener is reached the same way; refreshing drops back to the first 20.
        refresh.setAccessible(true);
        ((OnRefreshListener) refresh.get(smart)).onRefresh(smart);
        until(() -> rows("recy_my_event_list").size() == 20);
    }

    @Test
    public void detailsShowTheEventOpenItsAttachmentsAndItsPlaceOnTheMap() throws Exception {
        myEvents();
        // Row index 2 is expected to be Event 3, which the next wait checks through the screen's
        // texts.
        driver.step("row:recy_my_event_list=2");
        MyEventDetailsActivity details = (MyEventDetailsActivity) until(() -> driver.current() instanceof MyEventDetailsActivity);
        until(() -> driver.texts().contains("Event 3"));
        // an attachment opens in the viewer the system offers for it
        ViewGroup content = details.findViewById(android.R.id.content);
        ActivityMyEventDetailsBinding shown = DataBindingUtil.getBinding(content.getChildAt(0));
        shown.resourceList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent view = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The viewer gets the attachment's url from the server with the efb.server prefix, and a
        // type taken from its pdf format.
        assertEquals(System.getProperty("efb.server") + "/files/events/plan.pdf", view.getDataString());
        assertEquals("application/pdf", view.getType());
        // This tap has to leave a MapDialog among the details screen's fragments.
        driver.step("tap:ll_title_3");
        assertTrue(details.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.example.myeventlibrary.myevent.dialog.MapDialog));
    }

    @Test
    public void reportedUpdateIsSentWithItsPlaceAndShowsInTheTimeline() throws Exception {
        myEvents();
        driver.step("row:recy_my_event_list=0");
        until(() -> driver.current() instanceof MyEventDetailsActivity);
        // This position is what the report later carries; its latitude comes back as the text
        // 30.52.
        driver.step("gps:30.52,114.31");
        // location not yet allowed: the report screen asks, and gets its place once the user allows
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        driver.step("tap:bt_submit");
        SubmitDynamicEventActivity submit = (SubmitDynamicEventActivity) until(() -> driver.current() instanceof SubmitDynamicEventActivity);
        driver.step("permissions:allow");
        until(() -> submit.getLocation() != null);
        // a photo: the add cell, the chooser's photo row, the device's camera writes it where the app asks
        driver.step("row:recy_list=0");
        driver.step("tap:ll_select_photo");
        driver.settle(Duration.ofMillis(500));
        assertEquals(1, submit.getAdapter().getFileList().size());
        // an empty text is refused
        driver.step("tap:commonTitleRight");
        // With an empty text the submit tap leaves the report screen open.
        assertTrue(driver.current() instanceof SubmitDynamicEventActivity);
        driver.step("type:edt_beizhu=Smoke seen on the north slope");
        driver.settle(Duration.ofSeconds(1)); // the title button takes one tap a second
        driver.step("tap:commonTitleRight");
        // The screen finishing is the sign that the report was accepted.
        until(() -> submit.isFinishing());

        driver.step("tap:bt_dynamic");
        until(() -> driver.current() instanceof MyDynamicEventListActivity);
        until(() -> !rows("recy_list").isEmpty());
        // The first timeline entry has to carry the typed text, the latitude set by the gps step,
        // and the one photo.
        DynamicList update = this.<DynamicList>rows("recy_list").get(0);
        assertEquals("Smoke seen on the north slope", update.getContent());
        assertEquals("30.52", update.getLat());
        assertEquals(1, update.getFileVo().size());
    }
}
