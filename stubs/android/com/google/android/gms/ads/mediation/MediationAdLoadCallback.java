// Stand-in for Google Mobile Ads (play-services-ads) com.google.android.gms.ads.mediation.MediationAdLoadCallback:
// the callback a mediation adapter reports its load result to. There is no ad server here.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/**
 * Lacks the SDK's older onFailure(String).
 */
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT mediationAd);

    void onFailure(AdError adError);
}
