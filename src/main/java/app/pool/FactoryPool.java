/*
 * Reuses objects through a thread-safe androidx pool and calls a factory when the pool is empty.
 * create pairs a SynchronizedPool of the given capacity with a factory and the do-nothing
 * resetter. SimplePool wraps that inner pool: acquire hands out a pooled or newly made object, and
 * release resets an object before returning it. For any Poolable, both calls keep its inPool flag
 * in step with where the object is.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPool {

    public static final FactoryPool.Resetter<Object> noOpResetter = new FactoryPool.Resetter<Object>() {
        @Override
        public final void reset(Object object) {
        }
    };

    public static <T> FactoryPool.SimplePool<T> create(int size, FactoryPool.Factory<T> factory) {
        // The unchecked cast does no harm because the no-op resetter never touches its argument.
        return new FactoryPool.SimplePool<>(new Pools.SynchronizedPool<T>(size), factory, (FactoryPool.Resetter<T>) noOpResetter);
    }


    public static final class SimplePool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final FactoryPool.Factory<T> factory;
        public final FactoryPool.Resetter<T> resetter;

        public SimplePool(Pools.SynchronizedPool<T> pool, FactoryPool.Factory<T> factory,
                          FactoryPool.Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Releases the instance back into the pool.
        @Override
        public final boolean release(T instance) {
            if (instance instanceof FactoryPool.Poolable) {
                ((FactoryPool.Poolable) instance).getPoolState().inPool = true;
            }
            resetter.reset(instance);
            // False means the inner pool was already full at its capacity, so the instance is not
            // kept. The androidx pool also throws IllegalStateException if this same instance is
            // already held.
            return pool.release(instance);
        }

        // Takes an instance from the pool, creating a new one when the pool is empty.
        @Override
        public final T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // Checking the tag first skips building the message when verbose logging is off.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof FactoryPool.Poolable) {
                ((FactoryPool.Poolable) result).getPoolState().inPool = false;
            }
            return result;
        }

    }


    public interface Poolable {
        PoolStates.PoolState getPoolState();
    }


    public interface Resetter<T> {
        void reset(T object);
    }


    public interface Factory<T> {
        T create();
    }
}
