// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk): the internal
// RewardedInterstitialAdApi (how a full-screen ad hands out its load and show config builders).
package com.facebook.ads.internal.api;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;

public interface RewardedInterstitialAdApi extends FullScreenAd {
    Ad.LoadConfigBuilder buildLoadAdConfig();

    FullScreenAd.ShowConfigBuilder buildShowAdConfig();
}
