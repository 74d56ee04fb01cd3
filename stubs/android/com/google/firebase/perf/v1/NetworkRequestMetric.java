// Stand-in for Firebase Performance Monitoring's generated message com.google.firebase.perf.v1.NetworkRequestMetric
// (firebase-perf is not on the class path here). Type only: app.jobs.ResponseRunnable puts one into a PerfMetric.
package com.google.firebase.perf.v1;

public final class NetworkRequestMetric {
}
