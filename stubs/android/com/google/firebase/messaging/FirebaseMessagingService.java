// Stand-in for Firebase Cloud Messaging com.google.firebase.messaging.FirebaseMessagingService: the
// service an app extends to receive push messages and new tokens. No FCM server delivers any here;
// a test can call onMessageReceived / onNewToken on the service directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null here, where the library's base service returns a binder.
        return null;
    }
}
