// Stand-in for the Facebook SDK com.facebook.AccessTokenTracker: told when the current token changes
// (only a stand-in login or log-out changes it here).
package com.facebook;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AccessTokenTracker {
    private static final List<AccessTokenTracker> TRACKERS = new CopyOnWriteArrayList<>();

    private boolean tracking;

    /**
     * Unlike the SDK, this stub does not require FacebookSdk to be initialized first.
     */
    public AccessTokenTracker() {
        startTracking();
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public void startTracking() {
        if (!tracking) {
            tracking = true;
            TRACKERS.add(this);
        }
    }

    public void stopTracking() {
        if (tracking) {
            tracking = false;
            TRACKERS.remove(this);
        }
    }

    public boolean isTracking() {
        return tracking;
    }

    static void notifyChanged(AccessToken oldToken, AccessToken newToken) {
        for (AccessTokenTracker tracker : TRACKERS) {
            tracker.onCurrentAccessTokenChanged(oldToken, newToken);
        }
    }
}
