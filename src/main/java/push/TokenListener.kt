package push

import com.google.android.gms.tasks.OnSuccessListener
import com.nortetra.androidfor9a.controllers.AppController
import com.nortetra.androidfor9a.main.SplashActivity

/**
 * Receives the messaging device token on the first launch and keeps it as the "token" value
 * that requests send.
 */
class TokenListener(val activity: SplashActivity) : OnSuccessListener<String> {
    override fun onSuccess(token: String) {
        AppController.preferences.saveFcmToken(token)
        AppController.token = token
    }
}
