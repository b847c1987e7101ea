package app.keyboard

/**
 * A registered keyboard listener; remove() unregisters it.
 */
interface ListenerHandle {
    fun remove()
}
