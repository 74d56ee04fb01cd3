package app.ads.config;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedInterstitialAdApi;

/**
 * Static helpers returning the load and show builders of a rewarded interstitial ad; each call
 * delegates straight to the given ad instance.
 */
public final class RewardedInterstitialAdConfigs {

    /**
     * Returns a new {@link Ad.LoadConfigBuilder} from the given rewarded interstitial ad.
     */
    public static Ad.LoadConfigBuilder loadConfig(RewardedInterstitialAdApi api) {
        return api.buildLoadAdConfig();
    }

    /**
     * Returns a new {@link FullScreenAd.ShowConfigBuilder} from the given rewarded interstitial ad.
     */
    public static FullScreenAd.ShowConfigBuilder showConfig(RewardedInterstitialAdApi api) {
        return api.buildShowAdConfig();
    }
}
