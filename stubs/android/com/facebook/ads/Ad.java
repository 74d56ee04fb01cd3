// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk): the ad
// interface with its load-config builder. No ad server is reachable: nothing ever loads.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();

    interface LoadAdConfig {
    }

    interface LoadConfigBuilder {
        LoadAdConfig build();
    }
}
