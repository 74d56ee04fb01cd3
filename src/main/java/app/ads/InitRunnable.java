/*
 * When run, starts the shared signal collector for an AdInitializer: it takes the version, context
 * and extra-signals flag from its owner, obtains the collector under the SignalCollector class
 * lock and calls start. A NullPointerException on that path is not rethrown; it is logged through
 * the owner's event logger with code 2027 and the milliseconds elapsed since run began.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executors;

import app.player.SignalCollector;

public final class InitRunnable implements java.lang.Runnable {
    public final boolean forceLoad;

    public final AdInitializer owner;

    @Override
    public final void run() {
        AdInitializer owner = this.owner;
        boolean forceLoad = this.forceLoad;
        long millis = System.currentTimeMillis();
        try {
            String version = owner.versionInfo.version;
            Context context = owner.context;
            // The application context is preferred, and the owner's own context is used only when
            // getApplicationContext returns null.
            Context applicationContext = context.getApplicationContext();
            SignalCollector collector;
            synchronized (SignalCollector.class) {
                collector = SignalCollector.getInstance(
                        version,
                        applicationContext == null ? context : applicationContext,
                        Executors.newCachedThreadPool(),
                        forceLoad,
                        owner.extraSignalsEnabled
                );
            }
            collector.start();
        } catch (NullPointerException e) {
            owner.eventLogger.logException(2027, System.currentTimeMillis() - millis, e);
        }
    }

    public InitRunnable(AdInitializer adInitializer, boolean forceLoad) {
        this.owner = adInitializer;
        this.forceLoad = forceLoad;
    }

}
