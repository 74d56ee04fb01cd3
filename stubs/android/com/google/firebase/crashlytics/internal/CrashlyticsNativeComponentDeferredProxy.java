// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
// (Crashlytics is not on the class path here). Only the field that app.home.UpdateListener sets (private in the
// library): the native component, once it is available.
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<CrashlyticsNativeComponent> availableNativeComponent = new AtomicReference<>(null);
}
