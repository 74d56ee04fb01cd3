/*
 * Wraps the pool flag in a small holder kept by each Poolable instance. The flag is volatile, so a
 * release on one thread is seen by a take on another.
 */
package app.pool;

/**
 * State kept by a FactoryPool.Poolable instance: whether it currently sits in its pool.
 */
public final class PoolStates {

    public static final class PoolState {
        /**
         * Set by FactoryPool when the instance is released, cleared when it is handed out.
         */
        public volatile boolean inPool;
    }
}
