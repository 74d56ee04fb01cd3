// Stand-in for the Facebook SDK com.facebook.UserSettingsManager. Automatic app-event logging is off
// here: there is no Facebook server to log to.
package com.facebook;

public final class UserSettingsManager {
    private UserSettingsManager() {
    }

    /**
     * Always false here; in the SDK this setting is on by default.
     */
    public static boolean getAutoLogAppEventsEnabled() {
        return false;
    }
}
