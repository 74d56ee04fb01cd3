// Stand-in for the Facebook SDK com.facebook.AccessToken: no Facebook server here, so a token only
// exists after a stand-in login with a test account (see LoginManager.setTestAccount).
package com.facebook;

import java.util.Collections;
import java.util.Set;

public final class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String applicationId;
    private final String userId;
    private final Set<String> permissions;

    public AccessToken(String accessToken, String applicationId, String userId, Set<String> permissions) {
        this.token = accessToken;
        this.applicationId = applicationId;
        this.userId = userId;
        this.permissions = permissions == null ? Collections.<String>emptySet() : permissions;
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static boolean isCurrentAccessTokenActive() {
        // In this stub any held token counts as active; the SDK also requires the token not to be
        // expired.
        return getCurrentAccessToken() != null;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken old;
        synchronized (AccessToken.class) {
            old = current;
            current = accessToken;
        }
        // In this stub trackers run at once on the caller's thread; the SDK broadcasts the change.
        AccessTokenTracker.notifyChanged(old, accessToken);
    }
}
