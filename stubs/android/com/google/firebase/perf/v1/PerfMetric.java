// Stand-in for Firebase Performance Monitoring's generated message com.google.firebase.perf.v1.PerfMetric
// (firebase-perf and protobuf-lite are not on the class path here). Only what app.jobs.ResponseRunnable calls,
// under the names that file gives them: newBuilder(), the builder's instance and copyOnWrite() (protobuf-lite's
// GeneratedMessageLite.Builder members) and setRequestInfo (the app's R8 build's access to the message's own
// network-request-metric setter).
package com.google.firebase.perf.v1;

public final class PerfMetric {
    private NetworkRequestMetric networkRequestMetric;

    private PerfMetric() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setRequestInfo(PerfMetric metric, NetworkRequestMetric value) {
        metric.networkRequestMetric = value;
    }

    public static final class Builder {
        public PerfMetric instance = new PerfMetric();

        private Builder() {
        }

        // The stand-in never shares instance with a built message, so it is always writable.
        public void copyOnWrite() {
        }
    }
}
