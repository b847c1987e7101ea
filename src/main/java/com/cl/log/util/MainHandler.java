/*
 * Funnels Runnables onto the main thread through one Handler bound to the main Looper, so callers
 * on any thread can post, delay, cancel or jump the queue.
 */
package com.cl.log.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainHandler {

    private Handler mHandler = new Handler(Looper.getMainLooper());

    public static MainHandler getInstance() {
        return SingleHolder.INSTANCE;
    }

    /**
     * The holder class loads on the first getInstance call, which creates the single instance
     * lazily.
     */
    private static class SingleHolder {
        public static volatile MainHandler INSTANCE = new MainHandler();
    }

    private MainHandler() {
    }

    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    public void postDelay(Long delayMillis, Runnable runnable) {
        mHandler.postDelayed(runnable, delayMillis);
    }

    public void remove(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }

    public void sendAtFrontOfQueue(Runnable runnable) {
        Message msg = Message.obtain(mHandler, runnable);
        mHandler.sendMessageAtFrontOfQueue(msg);
    }
}
