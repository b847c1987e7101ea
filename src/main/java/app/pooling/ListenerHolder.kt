package app.pooling

/**
 * This class holds disposables listeners for a single view.
 */
internal class ListenerHolder {
    private val listeners = ArrayList<DisposeListener>()

    fun dispatchDispose() {
        for (i in listeners.indices.reversed()) {
            listeners[i].dispose()
        }
    }
}
