// Stand-in for Google's datatransport com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
// (transport-runtime is on the class path, but the library keeps its event store private). It exposes only the
// member the first commit's R8-merged branch of app.home.ActionListener names, under the name that file gives it:
// the event store. It replaces the library's class in this build; nothing in the app runs datatransport.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class Uploader {
    public final EventStore store;

    /**
     * Takes only the store, while the library's constructor also takes a backend registry, a
     * scheduler and an executor.
     */
    public Uploader(EventStore store) {
        this.store = store;
    }
}
