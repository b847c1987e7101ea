/*
 * Holds an optional Context and notifies registered listeners whenever one is set. A listener
 * added after the context is set is called at once with the current one and then kept for later
 * updates. It offers the same add and remove pair as ContextAvailabilityRegistry without declaring
 * that interface.
 */
package context

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {
    /**
     * CopyOnWriteArraySet lets setContext iterate while other threads add or remove listeners, and
     * it keeps a listener added twice only once.
     */
    private val listeners: MutableSet<OnContextAvailableListener> = CopyOnWriteArraySet()

    @Volatile
    private var context: Context? = null

    /**
     * Clearing keeps the listeners; the next setContext notifies all of them again.
     */
    fun clearContext() {
        context = null
    }

    fun addOnContextAvailableListener(listener: OnContextAvailableListener) {
        context?.let {
            listener.onContextAvailable(it)
        }
        listeners.add(listener)
    }

    fun setContext(context: Context) {
        this.context = context
        for (listener in listeners) {
            listener.onContextAvailable(context)
        }
    }

    fun getContext(): Context? {
        return context
    }

    fun removeOnContextAvailableListener(listener: OnContextAvailableListener) {
        listeners.remove(listener)
    }
}
