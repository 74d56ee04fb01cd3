// Stand-in for the Facebook mediation adapter of Google Mobile Ads (com.google.ads.mediation:facebook)
// com.google.ads.mediation.facebook.FacebookMediationAdapter: its log tag and its mapping of an
// Audience Network error to a Mobile Ads error. No ad is ever served here.
package com.google.ads.mediation.facebook;

import com.google.android.gms.ads.AdError;

/**
 * This is a final class with no adapter methods, while the library's adapter is a mediation
 * adapter that loads ads.
 */
public final class FacebookMediationAdapter {
    public static final String TAG = FacebookMediationAdapter.class.getSimpleName();

    public static final String FACEBOOK_SDK_ERROR_DOMAIN = "com.facebook.ads";

    private FacebookMediationAdapter() {
    }

    public static AdError getAdError(com.facebook.ads.AdError error) {
        return new AdError(error.getErrorCode(), error.getErrorMessage(), FACEBOOK_SDK_ERROR_DOMAIN);
    }
}
