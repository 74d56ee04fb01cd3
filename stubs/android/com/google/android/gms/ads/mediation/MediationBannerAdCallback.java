// Stand-in for Google Mobile Ads (play-services-ads) com.google.android.gms.ads.mediation.MediationBannerAdCallback:
// the events a mediation adapter reports for a loaded banner.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback extends MediationAdCallback {
    void onAdLeftApplication();
}
