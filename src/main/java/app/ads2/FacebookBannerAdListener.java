/*
 * Adapts a Facebook Audience Network banner to Google Mobile Ads mediation, with one object
 * serving both as the Facebook AdListener and as the MediationBannerAd handed back to the
 * mediation layer. A successful load calls the load callback's onSuccess and keeps the returned
 * banner callback, and later click and impression events are reported to it. A load error is
 * converted, logged and sent to onFailure.
 */
package app.ads2;

import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public final class FacebookBannerAdListener implements MediationBannerAd, AdListener {

    public final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> adapterListener;
    /**
     * Null until onAdLoaded runs, so clicks and impressions that arrive before a successful load
     * are dropped rather than reported.
     */
    public MediationBannerAdCallback callback;
    public AdView adView;
    public FrameLayout container;


    public FacebookBannerAdListener(final MediationBannerAdConfiguration config, final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> adapterListener) {

        this.adapterListener = adapterListener;
    }

    @Override
    public FrameLayout getView() {
        return this.container;
    }

    @Override
    public void onAdClicked(final Ad ad) {
        com.google.android.gms.ads.mediation.MediationAdCallback localAdCallback = callback;
        if (localAdCallback != null) {
            // One Facebook click is reported as three mediation events, in the order clicked,
            // opened, left application.
            localAdCallback.reportAdClicked();
            this.callback.onAdOpened();
            this.callback.onAdLeftApplication();
        }
    }

    @Override
    public void onAdLoaded(final Ad ad) {

        this.callback = adapterListener.onSuccess(this);
    }

    @Override
    public void onError(final Ad ad, final AdError error) {

        // Translates the Facebook error into a Google AdError, so the log message and onFailure
        // carry the same converted error.
        final com.google.android.gms.ads.AdError adError = FacebookMediationAdapter.getAdError(error);
        Log.w(FacebookMediationAdapter.TAG, adError.getMessage());


        adapterListener.onFailure(adError);
    }

    @Override
    public void onLoggingImpression(final Ad ad) {

        com.google.android.gms.ads.mediation.MediationAdCallback localAdCallback = this.callback;
        if (localAdCallback != null) {
            localAdCallback.reportAdImpression();
        }
    }

}
