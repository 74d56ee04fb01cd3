// Stand-in for Google Mobile Ads com.google.android.gms.ads.MobileAds: initialisation completes at
// once, with no ad adapters (there is no ad server here).
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Calls the listener at once on the caller's thread, with an empty adapter map.
            listener.onInitializationComplete(Collections::emptyMap);
        }
    }
}
