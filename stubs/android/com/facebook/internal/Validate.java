// Stand-in for the Facebook SDK com.facebook.internal.Validate (the members the app calls).
package com.facebook.internal;

import java.util.Collection;

public final class Validate {
    private Validate() {
    }

    public static <T> void notEmptyAndContainsNoNulls(Collection<T> container) {
        notEmptyAndContainsNoNulls(container, "container");
    }

    public static <T> void notEmptyAndContainsNoNulls(Collection<T> container, String name) {
        if (container == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
        if (container.isEmpty()) {
            throw new IllegalArgumentException("Container '" + name + "' cannot be empty");
        }
        for (T item : container) {
            if (item == null) {
                throw new NullPointerException("Container '" + name + "' cannot contain null values");
            }
        }
    }
}
