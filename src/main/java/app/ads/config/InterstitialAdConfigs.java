package app.ads.config;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.InterstitialAdApi;

/**
 * Static helpers that hand out the builders an interstitial ad exposes, so callers configure
 * loading and showing without touching the ad API directly.
 */
public final class InterstitialAdConfigs {

    /**
     * Returns a new {@link Ad.LoadConfigBuilder} from the given interstitial ad.
     */
    public static Ad.LoadConfigBuilder loadConfig(InterstitialAdApi api) {
        return api.buildLoadAdConfig();
    }

    /**
     * Returns a new {@link FullScreenAd.ShowConfigBuilder} from the given interstitial ad.
     */
    public static FullScreenAd.ShowConfigBuilder showConfig(InterstitialAdApi api) {
        return api.buildShowAdConfig();
    }
}
