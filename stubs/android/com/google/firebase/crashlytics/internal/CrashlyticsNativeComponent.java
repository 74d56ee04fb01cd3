// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
// (the NDK crash component; Crashlytics is not on the class path here). Type only: app.home.UpdateListener
// casts to it.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
