/*
 * Packs three roles into one class with a kind code and three untyped slots: a factory that builds
 * a ContentRunnable, an engine-load callback, and a remote call that writes a parcel. The
 * dedicated constructor fixes kind to 1 for the engine-load branch. Every branch casts the slots
 * without checks, so the slot types must match the role.
 */
package app.backend;

import android.content.Context;
import android.os.Parcel;

import logging.Logger;

import app.player.EngineLoadResult;
import app.player.EventBuilder;
import app.player.EventReporter;
import app.player.FeatureFlags;
import app.player.JsEngine;
import app.player.JsEngineHolder;
import app.player.ParcelWriter;
import app.player.RemoteListener;
import app.player.RemoteProxy;
import app.player.RemoteService;
import app.player.ResultCallback;
import app.player.ServiceCallback;

public final class ServiceFactory implements factory.InstanceFactory, ServiceCallback, ResultCallback {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ServiceFactory(int i, Object o, Object o2, Object o3) {
        this.kind = i;
        this.first = o;
        this.second = o2;
        this.third = o3;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 1:
                EngineLoadResult engineLoadResult = (EngineLoadResult) o;
                // Holds the holder's lock so that the state reset, the engine swap and the report
                // happen as one step for any other user of that lock.
                synchronized (((JsEngineHolder) this.third).lock) {
                    ((JsEngineHolder) this.third).state = 0;
                    JsEngine jsEngine = ((JsEngineHolder) this.third).engine;
                    // Marks the old engine destroyable only when a different engine is being
                    // installed, so loading the same instance again never flags it.
                    if (jsEngine != null && ((JsEngine) this.first) != jsEngine) {
                        Logger.debug("New JS engine is loaded, marking previous one as destroyable.");
                        ((JsEngineHolder) this.third).engine.markDestroyable();
                    }
                    ((JsEngineHolder) this.third).engine = (JsEngine) this.first;
                    // A success event is built and reported only when the flag is on and the
                    // holder has a reporter.
                    if (((Boolean) FeatureFlags.reportEngineLoad.get()).booleanValue()) {
                        EventReporter eventReporter = ((JsEngineHolder) this.third).reporter;
                        if (eventReporter != null) {
                            EventBuilder eventBuilder = (EventBuilder) this.second;
                            eventBuilder.setSuccess(true);
                            eventReporter.report(eventBuilder.build());
                        }
                    }
                }
                return;
            default:
                RemoteProxy remoteProxy = (RemoteService) o;
                Parcel parcel = remoteProxy.obtainParcel();
                // Parcel fields are positional, so writing the listener, then the second string,
                // then the third string fixes the order in which they must be read back.
                ParcelWriter.write(parcel, (RemoteListener) this.first);
                parcel.writeString((String) this.second);
                parcel.writeString((String) this.third);
                remoteProxy.transact(parcel, 2);
                return;
        }
    }

    @Override
    public final Object get() {
        return new ContentRunnable((Context) ((inject.ValueProvider) this.first).get(), (time.TimeSource) ((inject.ValueProvider) this.second).get(), (time.TimeSource) ((inject.ValueProvider) this.third).get());
    }

    /**
     * Parameter order differs from slot order: the holder goes to third, the engine to first and
     * the builder to second.
     */
    public ServiceFactory(JsEngineHolder jsEngineHolder, JsEngine jsEngine, EventBuilder eventBuilder) {
        this.kind = 1;
        this.third = jsEngineHolder;
        this.first = jsEngine;
        this.second = eventBuilder;
    }
}
