package pool;

/**
 * The pool flag of a {@link Pools.Poolable} object: set when the object goes back into its pool,
 * cleared when it is handed out again.
 */
public final class PoolState {

    private volatile boolean inPool;

    public void setInPool(boolean inPool) {
        this.inPool = inPool;
    }
}
