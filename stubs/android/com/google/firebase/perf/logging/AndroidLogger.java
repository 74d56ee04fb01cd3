// Stand-in for Firebase Performance Monitoring's com.google.firebase.perf.logging.AndroidLogger (firebase-perf
// is not on the class path here). Type only: app.jobs.ResponseRunnable reads TransportManager's logger into a local.
package com.google.firebase.perf.logging;

public class AndroidLogger {
}
