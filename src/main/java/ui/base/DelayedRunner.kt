/*
 * Posts runnables to one shared main-thread Handler with the implementing object as the token, so
 * cancelAll removes only that object's pending callbacks and messages.
 */
package ui.base

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * 默认的 postAtTime 实现（可被覆盖）
 */
interface DelayedRunner {

    /**
     * 以当前对象作为 token 投递到主线程，便于 cancelAll 统一移除
     */
    fun postAtTimeDefault(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Returns false when the Handler refuses the post, for example when its looper is
        // quitting.
        return MainHandlerHolder.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    fun postDelayedDefault(runnable: Runnable, delayMillis: Long): Boolean {
        val now: Long = SystemClock.uptimeMillis()
        // A negative delay is clamped to 0, so -50 at uptime 1000 posts at 1000; uptime does not
        // advance during deep sleep.
        val triggerTime: Long = now + (if (delayMillis < 0) 0L else delayMillis)
        return postAtTimeDefault(runnable, triggerTime)
    }

    fun cancelAll(){
        MainHandlerHolder.mainHandler.removeCallbacksAndMessages(this)
    }

    /**
     * 全局共享的主线程 Handler（单例）
     */
    companion object MainHandlerHolder {
        /**
         * Created on first access to the companion and shared by every implementer.
         */
        val mainHandler: Handler = Handler(Looper.getMainLooper())
    }
}
