// Stand-in for the Facebook SDK com.facebook.internal.FetchedAppSettingsManager: the app settings come
// from Facebook's server, which can't be reached here, so no settings are ever loaded.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    private FetchedAppSettingsManager() {
    }

    /** The settings of the app id; null while none were fetched (always, here). */
    public static FetchedAppSettings queryAppSettings(String applicationId, boolean forceRequery) {
        return null;
    }
}
