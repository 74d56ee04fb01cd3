/*
 * A single setter lets a deferred task release whatever holds the lock.
 */
package app.sync;

/**
 * Something a deferred task unlocks: app.home.DeferredTask kind 2 calls setLocked(false) on it.
 */
public interface TaskLock {
    void setLocked(boolean locked);
}
