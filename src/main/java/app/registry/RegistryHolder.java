package app.registry;

import androidx.activity.l_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import k4.TypeKey;

import q3.TypeConverter;
import q3.ConverterChain;

/**
 * Each holder has its own resolver map and pending key, but the fallback chain is static, so all
 * holders share one instance.
 */
public final class RegistryHolder {
    public final s.LookupMap<TypeKey, ConverterChain<?, ?, ?>> resolvers = new s.LookupMap<>();
    /**
     * Atomic, so the pending key can be swapped and read from several threads without locking.
     */
    public final AtomicReference<TypeKey> pendingKey = new AtomicReference<TypeKey>();
    // Shared fallback chain working on plain Object types.
    public static final ConverterChain<?, ?, ?> defaultResolver = new ConverterChain(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new TypeConverter(
                            Object.class, Object.class, Object.class,
                            Collections.emptyList(),
                            new l_2(),
                            null)
            ),
            null
    );
}
