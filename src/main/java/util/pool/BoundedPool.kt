package util.pool

/**
 * An implementation of Pool as a bounded stack of
 * reusable instances.
 *
 * Object pools facilitate data reusing. It is generally not safe to use this
 * class from multiple threads, subclasses must ensure safe access to the methods.
 *
 * @see SynchronizedPool
 * @see Pool
 *
 * @param <T> The pooled type.
 */
internal open class BoundedPool<T : Any>
/**
 * Creates a new instance.
 *
 * @param maxPoolSize The max pool size.
 * @throws IllegalArgumentException If the max pool size is not greater than zero.
 */
(maxPoolSize: Int) : Pool<T> {
    /** The bounded pool storage.  */
    private val items: Array<Any?>
    /** The current pool size.  */
    private var size: Int = 0

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls<Any>(maxPoolSize)
    }

    /**
     * Matches by identity (===), not equals, so two equal but distinct instances can both be
     * pooled. Only the first size slots are scanned.
     */
    private operator fun contains(instance: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun release(instance: T): Boolean {
        // Releasing an instance already held throws. Storing it twice would hand the same object
        // to two later acquire calls.
        if (contains(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        // When the pool is full, the instance is not stored and false is returned.
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            // Last in, first out: the most recently released instance comes back first.
            val instance = items[lastPooledIndex] as T
            // Clears the slot so the pool no longer references an instance it has handed out.
            items[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }
}
