/*
 * Writes the stored boolean into a Bundle under the key is_gbid. Any target that is not a Bundle
 * throws ClassCastException.
 */
package app.player;

import android.os.Bundle;

public final class GbidFlagWriter implements BundleWriter {
    public final boolean isGbid;

    public GbidFlagWriter(boolean isGbid) {
        this.isGbid = isGbid;
    }

    @Override
    public final void writeTo(Object target) {
        Bundle bundle = (Bundle) target;
        bundle.putBoolean("is_gbid", isGbid);
    }
}
