/*
 * Single callback for a wait that expired; it carries no arguments and no result.
 */
package app.timeout;

/**
 * Told by a TimeoutThread when its wait ran out before the work was done.
 */
public interface TimeoutListener {
    void onTimeout();
}
