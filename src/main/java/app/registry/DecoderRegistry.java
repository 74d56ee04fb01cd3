package app.registry;

import java.util.ArrayList;

import com.bumptech.glide.load.Encoder;

// Looks up decoders by the class they accept.
public final class DecoderRegistry {

    public static final class DecoderEntry<T> {
        public final Class<T> type;
        public final Encoder<T> decoder;

        public DecoderEntry(Class<T> type, Encoder<T> decoder) {
            this.type = type;
            this.decoder = decoder;
        }
    }

    /**
     * Order matters: findDecoder returns the earliest matching entry.
     */
    public final ArrayList entries = new ArrayList();

    // Returns the first decoder whose type is assignable from the given class, or null.
    public final synchronized <Z> Encoder<Z> findDecoder(Class<Z> type) {
        int size = entries.size();
        // First match wins, so a broad type added early hides narrower types added later.
        for (int i = 0; i < size; i++) {
            DecoderEntry<?> entry = (DecoderEntry) entries.get(i);
            if (entry.type.isAssignableFrom(type)) {
                return (Encoder<Z>) entry.decoder;
            }
        }

        return null;
    }
}
