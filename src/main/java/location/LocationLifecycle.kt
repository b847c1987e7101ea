package location

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.brilator.utils.LogUtil2

/**
 * While the location service runs, notes in the log when the app goes to the background and comes
 * back, so a gap in the fixes can be matched with the app's state.
 */
object LocationLifecycle : DefaultLifecycleObserver {
    private const val TAG = "LocationLifecycle"
    private var started = false

    fun start() {
        if (started) return
        started = true
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun stop() {
        if (!started) return
        started = false
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        LogUtil2.errorTagged(TAG, "app foreground, location service running")
    }

    override fun onStop(owner: LifecycleOwner) {
        LogUtil2.errorTagged(TAG, "app background, location service running")
    }
}
