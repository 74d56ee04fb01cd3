// Stand-in for firebase-messaging's com.google.firebase.messaging.WithinAppServiceConnection (package-private in the
// library; the project uses stand-ins for Firebase messaging). Only the nested BindRequest with the two fields that
// the app's R8-merged app.home.DeferredTask reads: the intent and the completion source that finishes the request.
package com.google.firebase.messaging;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public class WithinAppServiceConnection {
    public static class BindRequest {
        public final Intent intent;

        public final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        public BindRequest(Intent intent) {
            this.intent = intent;
        }
    }
}
