// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.internal.ConfigContainer (firebase-config is
// not served here). Type only: app.home.ActionListener and ActivateContinuation pass it in Tasks.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
