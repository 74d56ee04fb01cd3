/*
 * Supplies the holder's WeakReference object itself, not its referent, after passing it to
 * ensureNotNull.
 */
package app.player;

import java.lang.ref.WeakReference;

import util.FileUtils;

public final class WeakReferenceSupplier implements ConfigSource {
    public final ReferenceHolder holder;

    public WeakReferenceSupplier(ReferenceHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        WeakReference reference = (WeakReference) this.holder.reference;
        FileUtils.ensureNotNull(reference);
        return reference;
    }
}
