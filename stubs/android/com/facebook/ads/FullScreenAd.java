// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk): a full-screen
// ad and its show-config builder.
package com.facebook.ads;

public interface FullScreenAd extends Ad {
    interface ShowAdConfig {
    }

    interface ShowConfigBuilder {
        ShowAdConfig build();
    }
}
