package pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import util.pool.Pool;
import util.pool.SynchronizedPool;

/**
 *
 * 对象池工具类，减少不必要的对象创建
 */
public final class Pools {

    //不做任何处理的重置器
    private static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(Object o) {

        }
    };

    /**
     * Objects from this pool are marked in or out of the pool but are otherwise returned as
     * released, with no reset.
     */
    private static <T extends Poolable> Pool<T> withDefaultResetter(Pool<T> pool, Factory<T> factory) {
        return wrap(pool, factory, Pools.getNoOpResetter());
    }

    /**
     * Only Poolable types are accepted, so every acquire and release updates the object's
     * PoolState.
     */
    public static <T extends Poolable> Pool<T> create2(int maxSize,
                                                       Factory<T> factory) {
        Pool<T> pool = new SynchronizedPool<T>(maxSize);
        return withDefaultResetter(pool, factory);
    }

    /**
     * List pools hold at most DEFAULT_CAPACITY (20) lists.
     */
    public static <T> Pool<List<T>> createDefaultListPool() {
        return createListPool(DEFAULT_CAPACITY);
    }

    public static <T> Pool<List<T>> createListPool(int maxSize) {
        return wrap(new SynchronizedPool<List<T>>(maxSize),
                new Factory<List<T>>() { // Not lambda.
                    @Override
                    public List<T> create() {
                        return new ArrayList<T>();
                    }
                },
                new Resetter<List<T>>() { // Not lambda.
                    @Override
                    public void reset(List<T> l) {
                        // Clearing on release means every list from acquire() starts empty,
                        // whether new or reused.
                        l.clear();
                    }
                });
    }

    public interface Factory<T> {
        /**
         * Creates a new instance.
         */
        T create();
    }

    /**
     * A factory method for creating new pools.
     *
     * @param <T> The type of object that the pool will create.
     * @param pool The pool to wrap.
     * @param factory A factory to create new objects when the pool runs out.
     * @param reset A resetter to reset items before return them to the pool.
     * @return a new {@link Pool} that manages objects, marking those that implement the
     *         {@link Pools.Poolable} interface.
     */
    private static <T> Pool<T> wrap(Pool<T> pool, Factory<T> factory,
                                    Pools.Resetter<T> reset) {
        return new Pools.ManagedPool<>(pool, factory, reset);
    }


    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> getNoOpResetter() {
        // The cast holds for any T because reset never touches its argument.
        return (Resetter<T>) noOpResetter;
    }

    /**
     * Wraps a plain pool: creates objects on demand, resets them on release, and keeps the
     * Poolable state flag in step.
     */
    private static final class ManagedPool<T> implements Pool<T> {
        private final Pool<T> delegate;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        ManagedPool(Pool<T> delegate, Factory<T> factory,
                    Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(T Recyclable) {
            // The object is marked as pooled and reset before the delegate stores it, so nothing
            // reaches the delegate unreset.
            if (Recyclable instanceof Poolable) {
                ((Poolable) Recyclable).getState().setInPool(/*isInPool=*/ true);
            }
            resetter.reset(Recyclable);
            return delegate.release(Recyclable);
        }

        @Override
        public T acquire() {
            T result = delegate.acquire();
            // A null from the delegate means it has nothing stored, so the factory makes a fresh
            // object and acquire never returns null unless the factory does.
            if (result == null) {
                result = factory.create();
                // The class name is only built when verbose logging is on for TAG.
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // Cleared on every acquire, so an object handed out always reads as not in the pool.
            if (result instanceof Poolable) {
                ((Poolable) result).getState().setInPool(/*isInPool=*/ false);
            }
            return result;
        }
    }

    /**
     * An interface to clear and reset item before they are returned to pool.
     * @param <T> The type of the object for which this instance can reset.
     */
    public interface Resetter<T> {
        /**
         * This method is called before an item is returned to the pool, to give it a
         * chance to clean up or reset sate.
         * @param Recyclable The object to reset before it is made available from the pool.
         */
        void reset(T Recyclable);
    }

    private static final String TAG = "FactoryPools";

    public interface Poolable {
        PoolState getState();
    }

    private static final int DEFAULT_CAPACITY = 20;

}
