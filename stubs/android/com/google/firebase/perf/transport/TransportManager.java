// Stand-in for Firebase Performance Monitoring's com.google.firebase.perf.transport.TransportManager (firebase-perf
// is not on the class path here, and there is no Performance Monitoring backend). Only what app.jobs.ResponseRunnable
// calls, under the names that file gives them: descriptor (the library's logger) and send (its metric dispatch),
// which sends nothing here.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.PerfMetric;

public class TransportManager {
    public static final AndroidLogger descriptor = new AndroidLogger();

    public void send(PerfMetric.Builder builder, ApplicationProcessState state) {
        // No Performance Monitoring backend: the metric is dropped.
    }
}
