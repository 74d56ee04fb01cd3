// Stand-in for Google Mobile Ads (play-services-ads) com.google.android.gms.ads.mediation.MediationAdCallback:
// the events a mediation adapter reports for a loaded ad.
package com.google.android.gms.ads.mediation;

/**
 * Lacks the SDK's onAdClosed.
 */
public interface MediationAdCallback {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();
}
