// Stand-in for Google Mobile Ads com.google.android.gms.ads.initialization.InitializationStatus.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    /** Adapter name to its status; always empty here (no ad adapters). */
    Map<String, Object> getAdapterStatusMap();
}
