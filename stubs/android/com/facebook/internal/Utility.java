// Stand-in for the Facebook SDK com.facebook.internal.Utility (the members the app calls).
package com.facebook.internal;

public final class Utility {
    private Utility() {
    }

    /** No data processing options ("LDU") are set in this app, so processing is not restricted. */
    public static boolean isDataProcessingRestricted() {
        return false;
    }
}
