// Stand-in for the Facebook SDK com.facebook.internal.instrument.crashreport.CrashHandler: the
// default uncaught-exception handler the SDK installs; it hands every crash on to the handler it
// replaced. Crash reports are not sent anywhere (no Facebook server here).
package com.facebook.internal.instrument.crashreport;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final Object LOCK = new Object();
    public static final String TAG = CrashHandler.class.getCanonicalName();
    public static CrashHandler instance;
    public static final Companion Companion = new Companion();

    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    /**
     * The crash is only passed on here; the SDK first saves a crash report when the stack shows
     * SDK code.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** Sends the stored crash reports; there is no server to send them to here. */
        public void sendExceptionReports() {
        }
    }
}
