// Stand-in for the Facebook SDK com.facebook.internal.FeatureManager. The gatekeepers come from the
// Facebook server, which is not here, so every feature reports disabled.
package com.facebook.internal;

public final class FeatureManager {
    private FeatureManager() {
    }

    public interface Callback {
        void onCompleted(boolean enabled);
    }

    public enum Feature {
        Core, AppEvents, CodelessEvents, RestrictiveDataFiltering, AAM, PrivacyProtection,
        SuggestedEvents, IntelligentIntegrity, ModelRequest, EventDeactivation, OnDeviceEventProcessing,
        OnDevicePostInstallEventProcessing, IapLogging, Instrument, CrashReport, CrashShield, ThreadCheck,
        ErrorReport, AnrReport, Monitoring, Login, ChromeCustomTabsPrefetching, IgnoreAppSwitchToLoggedOut,
        BypassAppSwitch, Share, Unknown
    }

    public static boolean isEnabled(Feature feature) {
        return false;
    }

    public static void checkFeature(Feature feature, Callback callback) {
        // The callback runs at once on the caller's thread here; the SDK calls it after loading
        // the gatekeepers.
        callback.onCompleted(isEnabled(feature));
    }
}
