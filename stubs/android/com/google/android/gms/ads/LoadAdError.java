// Stand-in for Google Mobile Ads com.google.android.gms.ads.LoadAdError: the error handed to
// onAdFailedToLoad. The stand-in SDK always reports ERROR_CODE_NO_FILL (no ad available).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /**
     * Has no response info, unlike the SDK's LoadAdError.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every load gets here: no ad server, so no ad is available. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad available (ads stand-in: no ad server)",
                MobileAds.ERROR_DOMAIN);
    }
}
