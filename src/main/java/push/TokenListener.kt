/*
 * An OnSuccessListener for the token fetch. On success it stores the token in preferences and on
 * AppController. It then sends it to the server without waiting, and EmptyCallback receives the
 * reply.
 */
package push

import app.task.EmptyCallback
import app.util2.ServiceLocator
import com.google.android.gms.tasks.OnSuccessListener
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.main.SplashActivity

/**
 * Receives the messaging device token on the first launch, keeps it as the "token" value that
 * requests send and posts it to notification/add-token.
 */
class TokenListener(val activity: SplashActivity) : OnSuccessListener<String> {
    override fun onSuccess(token: String) {
        AppController.preferences.saveFcmToken(token)
        AppController.token = token
        // Registered as a device without a user (id 0); after log-in the token goes with the user.
        ServiceLocator.getInstance().getApi().sendToken("0", token, "Forsa").enqueue(EmptyCallback())
    }
}
