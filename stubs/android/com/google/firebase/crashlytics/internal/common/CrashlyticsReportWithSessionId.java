// Stand-in for Firebase Crashlytics
// com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId: a crash report file
// and the session it belongs to (no crash-report server here; none is ever sent).
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

public abstract class CrashlyticsReportWithSessionId {
    public abstract String getSessionId();

    public abstract File getReportFile();
}
