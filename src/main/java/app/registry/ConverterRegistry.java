/*
 * Each key maps to a list of converter entries, and entriesFor returns that list, creating it and
 * recording the key on first use. findMatches walks keys in recorded order and collects each
 * distinct output type that some entry can produce from the given type and that fits the desired
 * type. Both methods lock on the registry instance.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.ResourceDecoder;

// Keeps converter entries grouped by key, in the order the keys were first requested.
public final class ConverterRegistry {
    /**
     * An entry applies when its input type is the source class or a supertype of it; its output
     * type is what it produces.
     */
    public static final class ConverterEntry<T, R> {
        public final Class<T> inputType;
        public final Class<R> outputType;
        public final ResourceDecoder<T, R> converter;

        public ConverterEntry(Class<T> inputType, Class<R> outputType, ResourceDecoder<T, R> converter) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.converter = converter;
        }
    }

    /**
     * Key order here sets the order of results in findMatches; entriesByKey holds the list for
     * each key.
     */
    public final ArrayList keys = new ArrayList();
    public final HashMap entriesByKey = new HashMap();

    public final synchronized List<ConverterEntry<?, ?>> entriesFor(String key) {
        // Each key is recorded once, on its first request.
        if (!keys.contains(key)) {
            keys.add(key);
        }

        List<ConverterEntry<?, ?>> entries = (List) entriesByKey.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            entriesByKey.put(key, entries);
        }

        // The returned list is the one stored in the map, so adding to it registers converters
        // under that key.
        return entries;
    }

    public final synchronized ArrayList findMatches(Class type, Class desiredType) {
        ArrayList result = new ArrayList();
        for (String key : (ArrayList<String>) keys) {
            List<ConverterEntry<?, ?>> converters = (List) entriesByKey.get(key);
            if (converters == null)
                continue;

            for (ConverterEntry<?, ?> converter : converters) {
                // Example: an entry from InputStream to Bitmap matches type FileInputStream with
                // desiredType Object, so Bitmap is collected.
                if (converter.inputType.isAssignableFrom(type)
                        && desiredType.isAssignableFrom(converter.outputType)) {
                    // Output types are deduplicated and keep the position of their first match.
                    if (!result.contains(converter.outputType)) {
                        result.add(converter.outputType);
                    }
                }
            }
        }

        return result;
    }
}
