// Stand-in for the Facebook SDK com.facebook.internal.instrument.threadcheck.ThreadCheckHandler
// (its state flag; no thread checks are reported anywhere here).
package com.facebook.internal.instrument.threadcheck;

public final class ThreadCheckHandler {
    public static int state;

    private ThreadCheckHandler() {
    }
}
