package app.ads.config;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedVideoAdApi;

/**
 * Static helpers returning the load and show builders of a rewarded video ad; each call delegates
 * straight to the given ad instance.
 */
public final class RewardedVideoAdConfigs {

    /**
     * Returns a new {@link Ad.LoadConfigBuilder} from the given rewarded video ad.
     */
    public static Ad.LoadConfigBuilder loadConfig(RewardedVideoAdApi api) {
        return api.buildLoadAdConfig();
    }

    /**
     * Returns a new {@link FullScreenAd.ShowConfigBuilder} from the given rewarded video ad.
     */
    public static FullScreenAd.ShowConfigBuilder showConfig(RewardedVideoAdApi api) {
        return api.buildShowAdConfig();
    }
}
