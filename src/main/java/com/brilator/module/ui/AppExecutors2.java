/*
 * Groups three executors: one for disk work, one for network work, and one that posts to the main
 * thread. Callers reach them through a lazily created shared instance or through an instance built
 * from their own executors.
 */
package com.brilator.module.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors2 {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AppExecutors2 instance;
    private final Executor networkIO;
    private final Executor diskIO;
    private final Executor mainThread;

    public Executor getDiskIO() {
        return diskIO;
    }

    public Executor getMainThread() {
        return mainThread;
    }

    /** Kotlin callers name the executors as calls: diskIO(), mainThread(), networkIO(). */
    public Executor diskIO() {
        return diskIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor getNetworkIO() {
        return networkIO;
    }

    public static AppExecutors2 getInstance() {
        if (instance == null) {
            instance = new AppExecutors2();
        }
        return instance;
    }

    public AppExecutors2(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    public AppExecutors2() {
        // Disk tasks run one at a time in submission order, and at most three network tasks run at
        // once.
        this(Executors.newSingleThreadExecutor(),
                Executors.newFixedThreadPool(3),
                new MainThreadExecutor());
    }

    public static class MainThreadExecutor implements Executor {
        private Handler handler = new Handler(Looper.getMainLooper());
        @Override
        public void execute(Runnable command) {
            // Always queues the command on the main looper, so it runs later even when execute is
            // called from the main thread.
            handler.post(command);
        }
    }

}
