/*
 * Tests for the TaskScheduler singleton. Jobs are added under a key with a delay in milliseconds
 * and run as the main looper's clock advances. Robolectric's idleFor drives that clock, and a
 * shared list records the order in which jobs ran.
 */
package scheduler;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.brilator.module.ui.task.TaskItemKey;
import com.brilator.module.ui.task.TaskType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The background sync's scheduling rules: jobs run after their delay, a re-added key replaces the waiting job. */
@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {
    /**
     * Jobs append here, so the list shows both which jobs ran and in what order.
     */
    private final List<String> ran = new ArrayList<>();

    @After
    public void clear() {
        // The scheduler is one instance shared by all tests, so waiting jobs are dropped after
        // each test so they cannot run in the next one.
        TaskScheduler.getInstance().clearTasks();
    }

    @Test
    public void reAddedKeyReplacesTheWaitingJobAndOthersRunAfterTheirDelay() {
        TaskScheduler scheduler = TaskScheduler.getInstance();
        scheduler.addTask(TaskItemKey.getCheckSheet, TaskType.Add, 6000, () -> ran.add("sheets-1"));
        scheduler.addTask(TaskItemKey.UploadLocalTrack, TaskType.Add, 1000, () -> ran.add("track"));
        // This second job under the same key replaces sheets-1, which never runs.
        scheduler.addTask(TaskItemKey.getCheckSheet, TaskType.Add, 6000, () -> ran.add("sheets-2"));

        // At 999 ms the 1000 ms job is one millisecond short of being due.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(List.of(), ran);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        // After 6999 ms in total, the track job was due at 1000 and sheets-2 at 6000, so they ran
        // in order of their delays.
        assertEquals(List.of("track", "sheets-2"), ran);
    }

    @Test
    public void clearTasksDropsWaitingJobsAndAFailingJobDoesNotStopTheOthers() {
        TaskScheduler scheduler = TaskScheduler.getInstance();
        // This job throws at 100 ms, and the 200 ms job must still run after it.
        scheduler.addTask(TaskItemKey.CheckVersion, TaskType.Add, 100, () -> { throw new IllegalStateException("offline"); });
        scheduler.addTask(TaskItemKey.UploadEx, TaskType.Add, 200, () -> ran.add("logs"));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(List.of("logs"), ran);

        scheduler.addTask(TaskItemKey.UploadEx, TaskType.Add, 200, () -> ran.add("again"));
        // clearTasks removes the job before its 200 ms delay has passed.
        scheduler.clearTasks();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(List.of("logs"), ran);
    }
}
