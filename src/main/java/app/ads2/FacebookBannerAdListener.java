package app.ads2;

import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;

import p8.e_2;
import p8.h_2;
import p8.i_2;
import p8.j_2;

/**
 * Passes Facebook banner events to the mediation callback. That callback is only set once the ad
 * has loaded.
 */
public final class FacebookBannerAdListener implements h_2, AdListener {

    public final e_2<h_2, i_2> adapterListener;
    public i_2 callback;
    public AdView adView;
    public FrameLayout container;


    public FacebookBannerAdListener(final j_2 config, final e_2<h_2, i_2> adapterListener) {

        this.adapterListener = adapterListener;
    }

    @Override
    public FrameLayout b() {
        return this.container;
    }

    @Override
    public void onAdClicked(final Ad ad) {
        // Clicks that arrive before onAdLoaded are dropped. When a callback exists, a click
        // reports h, d and a in that order.
        p8.c_2 localAdCallback = callback;
        if (localAdCallback != null) {
            localAdCallback.h();
            this.callback.d();
            this.callback.a();
        }
    }

    @Override
    public void onAdLoaded(final Ad ad) {

        // The success handler returns the callback that all later click and impression events go
        // to.
        this.callback = adapterListener.a(this);
    }

    @Override
    public void onError(final Ad ad, final AdError error) {

        final f8.a_2 adError = FacebookMediationAdapter.getAdError(error);
        Log.w(FacebookMediationAdapter.TAG, adError.b);


        // Load failures are logged, then reported through the adapter listener; the callback stays
        // null.
        adapterListener.b(adError);
    }

    @Override
    public void onLoggingImpression(final Ad ad) {

        p8.c_2 localAdCallback = this.callback;
        // Impressions before load are ignored.
        if (localAdCallback != null) {
            localAdCallback.g();
        }
    }

}
