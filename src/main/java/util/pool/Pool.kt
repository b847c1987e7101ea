package util.pool

/**
 * A pool of reusable instances of type T.
 */
interface Pool<T : Any> {
    /**
     * Add an instance to the pool.
     * @param instance The instance to add
     * @return true if successful, false otherwise
     */
    fun release(instance: T): Boolean

    /**
     * Acquire an instance from the pool.
     * @return An instance from the pool, or null if the pool is empty
     */
    fun acquire(): T?
}
