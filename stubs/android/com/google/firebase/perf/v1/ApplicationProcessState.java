// Stand-in for Firebase Performance Monitoring's generated enum com.google.firebase.perf.v1.ApplicationProcessState
// (firebase-perf is not on the class path here): whether a metric was taken in the foreground, the background or both.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
