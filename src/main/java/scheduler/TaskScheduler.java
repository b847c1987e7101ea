package scheduler;

import android.os.Handler;
import android.os.Looper;

import com.brilator.module.ui.task.TaskItemKey;
import com.brilator.module.ui.task.TaskType;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs background jobs after a delay on the main thread. A job added (TaskType.Add) with a key
 * replaces the waiting job with the same key, so repeated triggers (a reconnect, a restart) do
 * not pile up.
 */
public final class TaskScheduler {

    public interface Task {
        void run();
    }

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<TaskItemKey, Runnable> pending = new HashMap<>();

    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void addTask(TaskItemKey key, TaskType type, long delayMillis, Task task) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (TaskScheduler.this) {
                    if (key != null && pending.get(key) == this) pending.remove(key);
                }
                try {
                    task.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (key != null && type == TaskType.Add) {
            Runnable previous = pending.put(key, runnable);
            if (previous != null) handler.removeCallbacks(previous);
        }
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Marks a keyed job's state at once. Finish means its work is done elsewhere (a sync the user
     * started), so the job still waiting under that key is dropped.
     */
    public synchronized void updateTaskStateNow(TaskItemKey key, TaskType type, long delayMillis) {
        if (key == null || type != TaskType.Finish) return;
        Runnable previous = pending.remove(key);
        if (previous != null) handler.removeCallbacks(previous);
    }

    public synchronized void clearTasks() {
        handler.removeCallbacksAndMessages(null);
        pending.clear();
    }
}
