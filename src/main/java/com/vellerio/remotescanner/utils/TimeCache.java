/*
 * Keeps a cached copy of System.currentTimeMillis that callers read through
 * getInstance().getCachedTimeMillis(). The holder class creates the single instance on the first
 * getInstance call. Its constructor seeds the value and starts a one-thread scheduled executor on
 * a daemon thread that refreshes it. The field is volatile, so readers on any thread see each
 * refresh.
 */
package com.vellerio.remotescanner.utils;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 缓存当前时间
 */
public class TimeCache {

    /**
     * 静态内部类,实现单例
     */
    private static class SingletonHolder {
        private static final TimeCache INSTANCE = new TimeCache();

        static TimeCache get() {
            return INSTANCE;
        }

    }

    /**
     * 返回单例
     */
    public static TimeCache getInstance() {
        return SingletonHolder.get();
    }

    /**
     * 使用守护线程，避免调用方需要shutdown该线程
     */
    private static Thread newDaemonThread(Runnable r) {
        Thread t = new Thread(r, "current-time-millis");
        t.setDaemon(true);
        return t;
    }

    private volatile long cachedTimeMillis;

    private TimeCache() {
        // 初始化 cachedTimeMillis
        cachedTimeMillis = System.currentTimeMillis();
        startTimeUpdates();
    }

    private void updateTime() {
        cachedTimeMillis = System.currentTimeMillis();
    }

    private void startTimeUpdates() {
        final TimeCache self = this;

        ScheduledThreadPoolExecutor st = new ScheduledThreadPoolExecutor(1,(Runnable task) -> newDaemonThread(task));
        // With a fixed delay, each refresh starts 1 ms after the previous one finishes, so a read
        // can lag the real clock by that delay plus scheduling time.
        st.scheduleWithFixedDelay(() -> self.updateTime(), 1, 1,TimeUnit.MILLISECONDS);
    }

    public long getCachedTimeMillis() {
        return cachedTimeMillis;
    }
}
