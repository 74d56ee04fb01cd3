// Stand-in for Firebase Cloud Messaging com.google.firebase.messaging.FirebaseMessaging. There is no
// FCM server: the registration token is built locally once (random) and kept in the app's
// preferences, so it stays the same across starts.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.UUID;

public class FirebaseMessaging {
    static final String PREFERENCES = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "local_token";

    private static FirebaseMessaging instance;

    // Public here (private in the library): the app's R8-merged app.home.DeferredTask reads it.
    public final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public Task<String> getToken() {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token;
        synchronized (this) {
            token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_TOKEN, token).apply();
            }
        }
        // Already complete when returned, unlike the library's Task, which ends only after a round
        // trip to FCM.
        return Tasks.forResult(token);
    }

    public Task<Void> deleteToken() {
        synchronized (this) {
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(KEY_TOKEN).apply();
        }
        return Tasks.forResult(null);
    }
}
