// Stand-in for Google Mobile Ads com.google.android.gms.ads.interstitial.InterstitialAd. There is no
// ad server: load() always reports "no ad available" (onAdFailedToLoad) on the main thread, so no
// instance is ever handed out.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                        "No ad available (ads stand-in: no ad server)", MobileAds.ERROR_DOMAIN)));
    }

    /**
     * Only show is declared, while the SDK's class also has ad unit, callback and response-info
     * methods.
     */
    public abstract void show(Activity activity);
}
