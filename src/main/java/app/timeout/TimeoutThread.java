/*
 * Runs a background thread that calls the listener's onTimeout() if the latch is not counted down
 * within timeoutMillis. The thread starts from the constructor itself. The listener is held only
 * weakly, so no callback happens once it has been collected.
 */
package app.timeout;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Calls the listener's onTimeout() unless the latch is counted down before the timeout
 * or the thread is interrupted.
 */
public final class TimeoutThread extends Thread {
    public final WeakReference<TimeoutListener> ownerRef;
    public final long timeoutMillis;
    public final CountDownLatch doneLatch;
    public boolean timedOut;

    public TimeoutThread(final TimeoutListener listener, final long timeoutMillis) {
        this.ownerRef = new WeakReference<>(listener);
        this.timeoutMillis = timeoutMillis;
        this.doneLatch = new CountDownLatch(1);
        this.timedOut = false;
        // start() comes last, so every field is assigned before run() reads it.
        start();
    }

    @Override
    public final void run() {
        try {
            // await returns false only when the time runs out. A countdown in time returns true
            // and skips the callback.
            if (!this.doneLatch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                TimeoutListener listener = this.ownerRef.get();
                if (null!=listener) {
                    listener.onTimeout();
                    // timedOut is set only after onTimeout() returns, and only when the listener
                    // still exists.
                    this.timedOut=true;
                }
            }
        } catch (InterruptedException ex) {
            // Interruption takes the same path as a timeout and also calls onTimeout().
            TimeoutListener listener = this.ownerRef.get();
            if (null!=listener) {
                listener.onTimeout();
                this.timedOut=true;
            }
        }
    }
}
