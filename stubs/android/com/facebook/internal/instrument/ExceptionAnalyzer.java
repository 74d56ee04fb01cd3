// Stand-in for the Facebook SDK com.facebook.internal.instrument.ExceptionAnalyzer (its on/off flag).
package com.facebook.internal.instrument;

public final class ExceptionAnalyzer {
    public static boolean enabled;

    private ExceptionAnalyzer() {
    }
}
