/*
 * Implements six callback interfaces on one object, and what each call means depends on the target
 * passed to the constructor and, for state changes, on the action code. Each method casts the
 * target to the type it needs, so a method that doesn't match the target fails with
 * ClassCastException. The connection callbacks update a DualConnectionClient under its lock and
 * then let checkResults act on the stored results. The timing callbacks log elapsed time through
 * an AdInitializer's event logger, and the other methods pass work on to a listener, a registry or
 * a split iterator.
 */
package app.ads;

import android.os.Bundle;

import java.util.Iterator;

import adutil.TextSplitter;

import analytics.StateManager;

import app.player.CallbackRegistry;
import app.player.EventDispatcher;
import app.player.EventHandler;
import app.player.EventSource;
import app.player.ReadyListener;
import app.player.RegisteredCallback;
import app.player.RegistryAction;
import app.player.SplitIterator;
import app.player.SplitStrategy;
import app.player.StateListener;
import app.player.TimingCallback;
import app.player.ValueConsumer;

import common.ConnectionStatus;

import connection.ConnectionListener;
import connection.DualConnectionClient;

public final class MultiCallback implements StateListener, ConnectionListener, ValueConsumer, RegistryAction, SplitStrategy, TimingCallback {

    /**
     * Only onStateChanged reads this: 2 calls a ReadyListener, and any other value treats the
     * target as a StateManager.
     */
    public final int action;
    public final Object target;

    public MultiCallback(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Action 1 only matters for onStateChanged, and there it would cast this client to
     * StateManager.
     */
    public MultiCallback(DualConnectionClient client) {
        this.action = 1;
        this.target = client;
    }

    /**
     * The failed status is stored as the primary result, and checkResults runs while the lock is
     * still held, so it sees a consistent pair of results.
     */
    @Override
    public final void onConnectionFailed(ConnectionStatus result) {
        {
            ((DualConnectionClient) target).lock.lock();
            try {
                ((DualConnectionClient) target).primaryResult = result;
                DualConnectionClient.checkResults((DualConnectionClient) target);
            } finally {
                ((DualConnectionClient) target).lock.unlock();
            }
        }
    }

    @Override
    public final void onStateChanged(boolean state) {
        switch (action) {
            case 2:
            {
                ReadyListener target = (ReadyListener) this.target;
                target.onReady();
            }
            break;
            default:
            {
                StateManager target = (StateManager) this.target;
                target.applyState(state, target.currentState);
            }
            break;
        }
    }

    /**
     * Elapsed time is the current time minus startMillis, so a start of 1000 read at 1250 logs 250
     * ms for code i.
     */
    @Override
    public final void reportSuccess(int i, long startMillis) {
        ((AdInitializer) target).eventLogger.logDuration(i, System.currentTimeMillis() - startMillis);
    }

    @Override
    public final void reportFailure(String str, int i, long startMillis) {
        ((AdInitializer) target).eventLogger.logDetails(i, System.currentTimeMillis() - startMillis, null, null, str);
    }

    @Override
    public final void accept(Object obj) {
        EventSource source = (EventSource) this.target;
        EventHandler handler = (EventHandler) obj;
        int defaultMode = EventDispatcher.DEFAULT_MODE;
        handler.handle(source.payload);
    }

    /**
     * Alternates on each call. The first call sets suspending and tells the callbacks. The next
     * call clears the flag, suspends the primary client and drops both stored results, so later
     * checks begin with none.
     */
    @Override
    public final void onConnectionSuspended(int i) {
        ((DualConnectionClient) target).lock.lock();
        try {
            if (((DualConnectionClient) target).suspending) {
                ((DualConnectionClient) target).suspending = false;
                ((DualConnectionClient) target).primaryClient.suspend(i);
                ((DualConnectionClient) target).primaryResult = null;
                ((DualConnectionClient) target).secondaryResult = null;
            } else {
                ((DualConnectionClient) target).suspending = true;
                ((DualConnectionClient) target).callbacks.onSuspended(i);
            }
        } finally {
            ((DualConnectionClient) target).lock.unlock();
        }
    }

    /**
     * Records SUCCESS as the primary result, then checks the results under the same lock as a
     * failure would.
     */
    @Override
    public final void onConnected(Bundle bundle) {
        ((DualConnectionClient) target).lock.lock();
        try {
            ((DualConnectionClient) target).primaryResult = ConnectionStatus.SUCCESS;
            DualConnectionClient.checkResults((DualConnectionClient) target);
        } finally {
            ((DualConnectionClient) target).lock.unlock();
        }
    }

    @Override
    public final void apply(CallbackRegistry registry) {
        registry.register((RegisteredCallback) target);
    }

    /**
     * This object is passed in as the split strategy for the new iterator.
     */
    @Override
    public final Iterator iterator(TextSplitter splitter, CharSequence sequence) {
        return new SplitIterator(this, splitter, sequence);
    }
}
