// Stand-in for the Facebook SDK (facebook-login) com.facebook.login.LoginManager. There is no
// Facebook server: a login answers onCancel unless a test has set an account with setTestAccount
// (only tests call it); then it answers onSuccess with a locally made token for that account.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private static String testUserId;
    private static String testUserName;
    private static String testUserEmail;

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Tests only: the account the next login answers with; a null id clears it (cancel again). */
    public static synchronized void setTestAccount(String userId, String name, String email) {
        testUserId = userId;
        testUserName = name;
        testUserEmail = email;
    }

    /**
     * The callbackManager is ignored here; the SDK registers the callback with it under the login
     * request code, so results arrive through onActivityResult.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        this.callback = null;
    }

    /**
     * No login screen is opened here; the answer is posted to the main thread for whichever
     * callback is registered when it runs.
     */
    public void logIn(Activity activity, Collection<String> permissions) {
        final Set<String> granted = permissions == null ? Collections.<String>emptySet()
                : new LinkedHashSet<>(permissions);
        final String userId;
        synchronized (LoginManager.class) {
            userId = testUserId;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            FacebookCallback<LoginResult> target = callback;
            if (userId == null) {
                if (target != null) {
                    target.onCancel();
                }
                return;
            }
            AccessToken token = new AccessToken(UUID.randomUUID().toString(), FacebookSdk.getApplicationId(),
                    userId, granted);
            AccessToken.setCurrentAccessToken(token);
            if (target != null) {
                target.onSuccess(new LoginResult(token, granted, Collections.<String>emptySet()));
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(activity, permissions);
    }

    /**
     * Only the current token is cleared here; the SDK also clears the current profile and
     * authentication token.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * The "me" profile GraphRequest answers with: the test account's fields, for its current token
     * only (id, name, email, or those named in the "fields" parameter).
     */
    public static synchronized JSONObject profileFor(AccessToken token, String fields) {
        AccessToken current = AccessToken.getCurrentAccessToken();
        if (token == null || token != current || testUserId == null || !testUserId.equals(token.getUserId())) {
            return null;
        }
        String wanted = fields == null ? "id,name,email" : fields;
        JSONObject me = new JSONObject();
        try {
            for (String field : wanted.split(",")) {
                switch (field.trim()) {
                    case "id":
                        me.put("id", testUserId);
                        break;
                    case "name":
                        me.put("name", testUserName);
                        break;
                    case "email":
                        me.put("email", testUserEmail);
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return me;
    }
}
