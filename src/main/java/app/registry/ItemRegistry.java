/*
 * Pairs a class with a ResourceEncoder for it in Binding, and keeps bindings in an untyped public
 * list that callers fill and search.
 */
package app.registry;

import java.util.ArrayList;

import com.bumptech.glide.load.ResourceEncoder;

// Holds type-to-factory bindings.
public final class ItemRegistry {
    public static final class Binding<T> {
        public final Class<T> type;
        public final ResourceEncoder<T> factory;

        public Binding(Class<T> type, ResourceEncoder<T> factory) {
            this.type = type;
            this.factory = factory;
        }
    }

    /**
     * Holds Binding objects; nothing here checks their types.
     */
    public final ArrayList items = new ArrayList();

}
