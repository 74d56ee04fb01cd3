// Stand-in for firebase-components' com.google.firebase.components.LazySet (package-private in the library,
// not on the class path here): a set whose values arrive as Providers and are resolved on first use.
// Only the two fields that the app's R8-merged app.opportunity.PinIconOrQueueTask reads, under the names
// that file gives them: values (the library's provider set) and pending (its resolved set, null until then).
package com.google.firebase.components;

import com.google.firebase.inject.Provider;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Has no add or get methods, while the library's set resolves its providers when get is called.
 */
public class LazySet<T> {
    public volatile Set<T> pending = null;

    public final Set<Provider<T>> values = ConcurrentHashMap.newKeySet();
}
