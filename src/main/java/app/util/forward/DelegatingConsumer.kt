package app.util.forward

import java.util.function.Consumer

/**
 * A Consumer that simply forwards messages to a target Consumer.
 *
 *
 * @param <T> type of the target consumer.
 */
open class DelegatingConsumer<T> : Consumer<T> {
    private var listener: Consumer<T>? = null
    fun setListener(listener: Consumer<T>?) {
        this.listener = listener
    }

    /**
     * Throws instead of dropping the message when no target is set. setListener(null) puts it back
     * in that state.
     */
    override fun accept(`object`: T) {
        if (listener == null) throw NullPointerException("Listener is not set.")
        listener!!.accept(`object`)
    }
}
