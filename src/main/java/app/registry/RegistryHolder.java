/*
 * Holds a cache of LoadPath objects keyed by MultiClassKey, a single swappable key slot, and a
 * shared default LoadPath. The default has one DecodePath that has no decoders and whose
 * UnitTranscoder returns its input unchanged.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

public final class RegistryHolder {
    /**
     * ArrayMap is not synchronized, so callers must guard concurrent reads and writes themselves.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> resolvers = new ArrayMap<>();
    /**
     * Holds at most one MultiClassKey, which can be set or taken atomically without locking.
     */
    public final AtomicReference<MultiClassKey> pendingKey = new AtomicReference<MultiClassKey>();
    // Shared fallback chain working on plain Object types.
    public static final LoadPath<?, ?, ?> defaultResolver = new LoadPath(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new DecodePath(
                            Object.class, Object.class, Object.class,
                            Collections.emptyList(),
                            new UnitTranscoder(),
                            null)
            ),
            null
    );
}
