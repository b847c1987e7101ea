/*
 * Tells whether the calling thread is the Android main thread by comparing it with the main
 * Looper's thread.
 */
package threading;

import android.os.Looper;

import java.util.logging.Logger;

public final class ThreadUtils2 {

    private static final Logger LOGGER = java.util.logging.Logger.getLogger(ThreadUtils2.class.getName());

    private ThreadUtils2() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
