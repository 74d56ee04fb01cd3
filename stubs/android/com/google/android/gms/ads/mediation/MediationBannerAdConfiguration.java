// Stand-in for Google Mobile Ads (play-services-ads) com.google.android.gms.ads.mediation.MediationBannerAdConfiguration:
// the settings a banner mediation request passes to an adapter (no member is called here).
package com.google.android.gms.ads.mediation;

/**
 * Empty, unlike the SDK's configuration, which carries its ad size.
 */
public class MediationBannerAdConfiguration {
}
