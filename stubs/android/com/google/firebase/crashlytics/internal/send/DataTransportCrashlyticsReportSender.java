// Stand-in for Firebase Crashlytics
// com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender: the sender of
// crash reports to the Crashlytics server, which is not reachable here; it sends nothing.
package com.google.firebase.crashlytics.internal.send;

public class DataTransportCrashlyticsReportSender {
}
