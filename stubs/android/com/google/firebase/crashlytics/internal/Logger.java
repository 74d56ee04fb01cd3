// Stand-in for Firebase Crashlytics com.google.firebase.crashlytics.internal.Logger: Crashlytics'
// log-cat logger (there is no crash-report server here; this only writes to the Android log).
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    public static final String TAG = "FirebaseCrashlytics";

    static final Logger DEFAULT_LOGGER = new Logger(TAG);

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void d(String text) {
        // Always logs; the library skips this unless debug logging is enabled.
        Log.d(tag, text);
    }

    public void w(String text, Throwable throwable) {
        Log.w(tag, text, throwable);
    }
}
