package com.brilator.module.ui.plot.task.ploting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.brilator.module.ui.PilotLogin;
import com.brilator.module.ui.plot.fragment.bean.Params;
import com.brilator.module.ui.plot.fragment.bean.TaskData;
import com.brilator.module.ui.plot.fragment.bean.TaskItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/**
 * The job: the plotting mode's task list shows the system tasks first and the user's own tasks
 * on the other tab, as the server gives them.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TaskListJobTest {

    @BeforeClass
    public static void server() throws Exception {
        BackendServer.startForApp(new File("src/test/resources/backend-data"), null);
    }

    @Test
    public void theSystemTabAndTheMyTasksTabListTheServersTasks() throws Exception {
        PilotLogin.INSTANCE.signIn();
        TaskViewModel viewModel = new TaskViewModel(new TaskRepository());
        LiveData<TaskData> items = viewModel.getItems();
        AtomicReference<TaskData> shown = new AtomicReference<>();
        items.observeForever(shown::set);

        TaskData system = await(shown);
        assertEquals(List.of("Open airspace drill"), titles(system));

        shown.set(null);
        Params mine = new Params();
        mine.setSystemTaskPos(false);
        viewModel.getParams().setValue(mine);
        TaskData own = await(shown);
        assertEquals(List.of("Ridge survey", "Lake patrol"), titles(own));
        assertEquals(2, own.getTotal());
    }

    private static List<String> titles(TaskData data) {
        List<String> titles = new ArrayList<>();
        for (TaskItem item : data.getList()) {
            titles.add(item.getTaskTitle());
        }
        return titles;
    }

    private static TaskData await(AtomicReference<TaskData> shown) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (shown.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no task list came back", shown.get());
        return shown.get();
    }
}
