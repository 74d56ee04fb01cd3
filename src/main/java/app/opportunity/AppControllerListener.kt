/*
 * Keeps AppController's shared interstitialAd in step with the latest load: a loaded ad replaces
 * it, and a failed load sets it to null so no earlier ad stays in place.
 */
package app.opportunity

import com.nortetra.androidfor9a.controllers.AppController
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AppControllerListener : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(content: LoadAdError) {
        AppController.interstitialAd = null
    }

    override fun onAdLoaded(content: InterstitialAd) {
        AppController.interstitialAd = content
    }
}
