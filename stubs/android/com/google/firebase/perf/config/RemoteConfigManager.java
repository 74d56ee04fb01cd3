// Stand-in for Firebase Performance Monitoring's com.google.firebase.perf.config.RemoteConfigManager (firebase-perf
// is not on the class path here, and there is no Remote Config server). Only b(manager, e), the static form the app's
// R8 build gave the library's failure lambda of its Remote Config fetch, which app.home.ActionListener calls: it logs
// the failure and marks the last fetch as never done, as the library does.
package com.google.firebase.perf.config;

import android.util.Log;

public class RemoteConfigManager {
    private long firebaseRemoteConfigLastFetchTimestampMs = 0;

    public static void b(RemoteConfigManager manager, Exception e) {
        Log.w("FirebasePerformance", "Call to Remote Config failed: " + e
                + ". This may cause a degraded experience with Firebase Performance.");
        manager.firebaseRemoteConfigLastFetchTimestampMs = 0;
    }
}
