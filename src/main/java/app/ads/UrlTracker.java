/*
 * Reports a click-through URL in one of two ways. If an AdClickTracker is present it is used;
 * otherwise each URL template in a fallback list is filled in and pinged. It also answers whether
 * navigation should be blocked, based on the same enabled checks.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import app.player.AdClickTracker;
import app.player.UrlListConfig;

public final class UrlTracker {

    public boolean forced;
    public final Context context;
    public final AdClickTracker sdk;
    public final UrlListConfig fallback;

    public UrlTracker(Context context, AdClickTracker sdk) {
        this.context = context;
        this.sdk = sdk;
        this.fallback = new UrlListConfig(Collections.emptyList(), false);
    }

    public final void openUrl(String url) {
        boolean sdk = this.sdk != null && this.sdk.getConfig().clickEnabled;
        boolean fallback = this.fallback.enabled;
        // Nothing is reported unless the tracker has clicks enabled or the fallback list is
        // enabled.
        if (!(sdk || fallback)) return;
        if (url == null) url = "";
        // A tracker, once present, always takes this branch, even when only the fallback is
        // enabled.
        if (this.sdk != null) {
            this.sdk.trackClick(url, null, 3);
        } else {
            if (this.fallback.enabled && this.fallback.urls != null) {
                for (String listUrl : (List<String>) this.fallback.urls) {
                    if (TextUtils.isEmpty(listUrl)) continue;
                    // The URL is URI-encoded before being inserted, so "a b" becomes "a%20b" in
                    // the template.
                    String formattedString = listUrl.replace(
                            "{NAVIGATION_URL}",
                            Uri.encode(url)
                    );
                    AdRuntime.instance.utils.pingUrl(this.context, "", formattedString);
                }
            }
        }
    }

    public final boolean isNavigationBlocked() {
        boolean sdk = this.sdk != null && this.sdk.getConfig().clickEnabled;
        boolean fallback = this.fallback.enabled;
        // Blocked when neither path is enabled, or whenever forced is set.
        return !(sdk || fallback) || forced;
    }
}
