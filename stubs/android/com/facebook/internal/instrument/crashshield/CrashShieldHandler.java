// Stand-in for the Facebook SDK com.facebook.internal.instrument.crashshield.CrashShieldHandler: an
// object whose SDK code threw is marked and skipped afterwards; nothing is reported anywhere.
package com.facebook.internal.instrument.crashshield;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShieldHandler {
    private static final Set<Object> CRASHING = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));
    public static volatile boolean enabled;

    private CrashShieldHandler() {
    }

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    public static boolean isObjectCrashing(Object o) {
        return CRASHING.contains(o);
    }

    public static void handleThrowable(Throwable e, Object o) {
        if (enabled) {
            CRASHING.add(o);
        }
    }

    public static void methodFinished(Object o) {
    }
}
