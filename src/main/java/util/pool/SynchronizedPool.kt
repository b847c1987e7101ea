package util.pool

/**
 * An implementation of Pool that uses synchronization
 * to ensure there is at max one thread accessing the
 * critical section.
 *
 * @see BoundedPool
 * @see Pool
 *
 * @param <T> The pooled type.
 */
internal open class SynchronizedPool<T : Any>(maxPoolSize: Int) : BoundedPool<T>(maxPoolSize) {
    /**
     * Callers that lock on the pool object itself never contend with these methods, which use this
     * private lock.
     */
    private val lock = Any()

    override fun release(instance: T): Boolean {
        // The duplicate check and the store run under one lock.
        synchronized(lock) { return super.release(instance) }
    }

    override fun acquire(): T? {
        synchronized(lock) { return super.acquire() }
    }
}
