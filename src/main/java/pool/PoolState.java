package pool;

/**
 * Whether a pooled object is in its pool now: Pools marks it when the object is released and
 * clears the mark when it is acquired again.
 */
public class PoolState {
    private volatile boolean inPool;

    public void setInPool(boolean inPool) {
        this.inPool = inPool;
    }
}
