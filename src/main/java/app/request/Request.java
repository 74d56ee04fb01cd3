/*
 * Defines the lifecycle of a load request: begin, pause and clear it, and ask whether it is
 * running, complete or failed.
 */
package app.request;

public abstract interface Request
        {
            public abstract boolean isFailed();

            public abstract boolean isRunning();

            public abstract void begin();

            public abstract boolean isComplete();

            public abstract void clear();

            public abstract void pause();
        }
