package com.brilator.module.ui.plot.task.ploting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.meltano.maplayer.SwitchMapLayerFragment;
import com.brilator.module.ui.plot.MapFragment;
import com.brilator.module.ui.plot.chat.HistoryTaskChatActivity;
import com.brilator.module.ui.plot.chat.TaskChatActivity;
import com.brilator.module.ui.plot.fragment.ploting.PlotingFragment;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.fragment.flightmap.FlightMapSession;
import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbMap;
import com.garsarel.map.vtm.VtmEfbMapView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import app.databinding2.PlotingFragmentBinding;

/**
 * The job: the flight map's task item (switched on in the tools manager, as the user's map
 * permission allows) opens the plotting mode; its task list shows the server's system tasks, each
 * row with its title and status, whose buttons open the task's details, its chat and its chat
 * history, and select it for the plotting mode.
 */
@RunWith(RobolectricTestRunner.class)
// the device the plotting mode is laid out for (as the start): the task list gets its height
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class TaskListJobTest {
    /** The map module with the task tool among its children, as the server gives it at login. */
    private static final String TREE = "[{\"id\":10,\"alias\":\"地图\",\"name\":\"地图\",\"showType\":0,\"children\":["
            + "{\"id\":11,\"alias\":\"ploting_task\",\"name\":\"任务\",\"showType\":0,\"children\":[]}]}]";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private FlightMapSession session;

    @After
    public void close() {
        session.close();
    }

    /** From the flight map's task item (switched on in the tools manager) to the plotting mode's task list. */
    private MapFragment openTaskList(File store) throws Exception {
        session = new FlightMapSession(store, true, dataWithTree());
        FlightFragment map = session.getFlightMap();
        map.requireView().findViewById(R.id.iv_flight_tools_manage).performClick();
        session.until(10_000, () -> map.getChildFragmentManager().findFragmentByTag("FlyToolsManagerPop") != null);
        View tools = ((androidx.fragment.app.DialogFragment) map.getChildFragmentManager().findFragmentByTag("FlyToolsManagerPop")).requireDialog().getWindow().getDecorView();
        RecyclerView toolRows = (RecyclerView) views(tools).stream().filter(v -> v instanceof RecyclerView).findFirst().get();
        // the switch stays as an earlier test of this JVM left it
        CompoundButton taskSwitch = ((View) text(toolRows, "任务").getParent()).findViewById(R.id.bt_switch);
        if (!taskSwitch.isChecked()) press(taskSwitch);
        press(views(map.requireView()).stream().filter(v -> v instanceof CompoundButton && ((TextView) v).getText().toString().equals("任务")).findFirst().get());

        MapFragment tab = (MapFragment) session.getHome().getSupportFragmentManager().findFragmentByTag("TAG_MAP");
        session.until(10_000, () -> tab.getCurrentFragment() instanceof PlotingFragment && tab.getCurrentFragment().getView() != null);
        binding(tab.getCurrentFragment()).backButton.performClick();
        session.until(20_000, () -> taskList(tab) != null && text(taskList(tab).requireView(), "Open airspace drill") != null);
        return tab;
    }

    private static View row(MapFragment tab, String title) {
        return (View) text(taskList(tab).requireView(), title).getParent().getParent();
    }

    @Test
    public void theTaskItemOpensThePlottingModeWhoseTaskListShowsAndSelectsTheServersTasks() throws Exception {
        MapFragment tab = openTaskList(tmp.newFolder("store"));
        PlotingFragmentBinding plotting = binding(tab.getCurrentFragment());
        View row = row(tab, "Open airspace drill");
        assertTrue(text(row, "共享") != null);

        text(row, "查看").performClick();
        session.until(10_000, () -> tab.getChildFragmentManager().findFragmentByTag("TaskDetailsDialog") != null);
        ((androidx.fragment.app.DialogFragment) tab.getChildFragmentManager().findFragmentByTag("TaskDetailsDialog")).dismiss();
        text(row, "加入").performClick();
        session.until(10_000, () -> session.getDriver().current() instanceof TaskChatActivity);
        leave(TaskChatActivity.class);
        text(row, "任务记录").performClick();
        session.until(10_000, () -> session.getDriver().current() instanceof HistoryTaskChatActivity);
        leave(HistoryTaskChatActivity.class);

        text(row, "选择任务").performClick();
        session.until(10_000, () -> taskList(tab) == null);
        assertEquals("Open airspace drill", plotting.longitudeText.getText().toString());
    }

    /**
     * A task the user may not join yet: one with a password offers 密码查看, one that allows joining
     * offers 申请加入; each sheet sends what the user types to the server and shows its answer: the
     * right password lets the user join the task, an application waits for review.
     */
    @Test
    public void aTaskTheUserMayNotJoinYetTakesItsPasswordOrAnApplicationToTheServer() throws Exception {
        File store = tmp.newFolder("store");
        MapFragment tab = openTaskList(store);
        text(row(tab, "Ridge photo survey"), "密码查看").performClick();
        answer(tab, R.id.edt_password, "7391");
        assertEquals("密码正确", latestToast());
        session.until(10_000, () -> text(row(tab, "Ridge photo survey"), "加入") != null);
        text(row(tab, "Coast search"), "申请加入").performClick();
        answer(tab, R.id.edt_reason, "Coast team needs a second crew");
        assertEquals("已提交申请，等待审核", latestToast());
        JsonObject kept = JsonParser.parseString(Files.readString(new File(store, "store.json").toPath()))
                .getAsJsonObject().getAsJsonObject("collections");
        JsonObject password = kept.getAsJsonArray("mutualefb/api/v2/cooperationtask/pass/input").get(0).getAsJsonObject();
        assertEquals("8", password.get("taskId").getAsString());
        assertEquals("7391", password.get("password").getAsString());
        JsonObject application = kept.getAsJsonArray("mutualefb/api/v1/cooperationtask/applytojoin").get(0).getAsJsonObject();
        assertEquals("9", application.get("taskId").getAsString());
        assertEquals("Coast team needs a second crew", application.get("reason").getAsString());
    }

    /** The plotting mode's 图层 shows the map layers over its map; the layer the user picks becomes the map's. */
    @Test
    public void theLayerButtonShowsTheMapLayersAndThePickedOneBecomesThePlottingMapsType() throws Exception {
        MapFragment tab = openTaskList(tmp.newFolder("store"));
        Fragment plotting = tab.getCurrentFragment();
        PlotingFragmentBinding screen = binding(plotting);
        screen.topLayout.performClick();
        session.until(10_000, () -> plotting.getChildFragmentManager().findFragmentByTag("SwitchMapLayerFragment") != null);
        SwitchMapLayerFragment layers = (SwitchMapLayerFragment) plotting.getChildFragmentManager().findFragmentByTag("SwitchMapLayerFragment");
        assertTrue(layers.isDialogShowing());

        // the user picks the Tianditu satellite map
        RecyclerView rows = layers.requireView().findViewById(R.id.itemRV);
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 600, 600);
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemRootView).performClick();
        session.until(10_000, () -> !layers.isDialogShowing());
        assertEquals(EfbMap.MapType.T_Satellite, ((VtmEfbMapView) screen.panelLayout.getChildAt(0)).getMap().getMapType());
        assertEquals(View.VISIBLE, screen.panelLayout.getVisibility());
    }

    /**
     * The user leaves the screen with the back key until Home shows again: a window above the
     * screen (its loading dialog, on a slow machine) takes the first press, as on a device.
     */
    private void leave(Class<?> screen) {
        session.until(10_000, () -> {
            try {
                if (screen.isInstance(session.getDriver().current())) session.getDriver().step("back");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return session.getHome().getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED);
        });
    }

    /** Types into the shown sheet's field, submits and waits for the sheet to close on the server's reply. */
    private void answer(MapFragment tab, int field, String text) throws Exception {
        session.until(10_000, () -> tab.getChildFragmentManager().findFragmentByTag("TaskExecutionDialog") != null);
        View sheet = tab.getChildFragmentManager().findFragmentByTag("TaskExecutionDialog").requireView();
        ((EditText) sheet.findViewById(field)).setText(text);
        sheet.findViewById(R.id.submit).performClick();
        session.until(10_000, () -> tab.getChildFragmentManager().findFragmentByTag("TaskExecutionDialog") == null);
    }

    /** The latest toast's text: the app's toasts (Toaster) show it in their style's view. */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast.getView() instanceof TextView
                ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static Fragment taskList(MapFragment tab) {
        return tab.getChildFragmentManager().findFragmentByTag("TaskFragment");
    }

    /** A finger's tap: the app takes only pressed taps on its menu boxes and switches. */
    private void press(View view) throws Exception {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        session.getDriver().settle(java.time.Duration.ofMillis(500));
    }

    private static PlotingFragmentBinding binding(Fragment plotting) throws Exception {
        java.lang.reflect.Field field = PlotingFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (PlotingFragmentBinding) field.get(plotting);
    }

    /** The test data folder with the permission tree that holds the task tool. */
    private File dataWithTree() throws Exception {
        Path from = new File("src/test/resources/backend-data").toPath();
        Path data = tmp.newFolder("data").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(to);
                else Files.copy(file, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path tree = data.resolve("mutualEfb/permission/menu/app/getMenuTree.json");
        Files.createDirectories(tree.getParent());
        Files.writeString(tree, TREE);
        return data.toFile();
    }

    private static TextView text(View root, String text) {
        return (TextView) views(root).stream()
                .filter(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text)).findFirst().orElse(null);
    }

    private static List<View> views(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }
}
