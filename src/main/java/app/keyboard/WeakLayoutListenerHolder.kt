/*
 * Handle that unregisters a global layout listener from an activity's root view. Both the activity
 * and the listener are held only through weak references, so the handle keeps neither alive.
 */
package app.keyboard

import android.app.Activity
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import java.lang.ref.WeakReference

class WeakLayoutListenerHolder(activity: Activity, globalLayoutListener: OnGlobalLayoutListener) :
    ListenerHandle {
    private val activityRef: WeakReference<Activity>
    private val listenerRef: WeakReference<OnGlobalLayoutListener>
    override fun remove() {
        val activity = activityRef.get()
        val listener: OnGlobalLayoutListener? = listenerRef.get()
        if (activity != null && listener != null) {
            val view = KeyboardVisibility.rootView(activity)
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener)
        }
        // Cleared even when removal was skipped, so repeated remove calls do nothing.
        activityRef.clear()
        listenerRef.clear()
    }

    init {
        activityRef = WeakReference(activity)
        listenerRef = WeakReference(globalLayoutListener)
    }
}
