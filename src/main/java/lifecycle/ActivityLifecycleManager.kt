/*
 * Registers itself once per application for activity callbacks. It weakly remembers the activity
 * most recently created or resumed, so that activity can still be collected. getCurrentActivity
 * returns that activity, or null before any activity is created, after it is destroyed, or once it
 * is collected.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Follows the app's activities and knows the one in front. */
class ActivityLifecycleManager private constructor() : Application.ActivityLifecycleCallbacks {
    private var current: WeakReference<Activity>? = null
    private var application: Application? = null

    fun init(application: Application) {
        // A repeat call with the same application returns early, so the callbacks are never
        // registered twice.
        if (this.application === application) return
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
    }

    fun getCurrentActivity(): Activity? = current?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the one remembered; destroying an older
        // activity keeps the front one.
        if (current?.get() === activity) current = null
    }

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy { ActivityLifecycleManager() }

        @JvmStatic
        fun getInstance(): ActivityLifecycleManager = instance
    }
}
