/*
 * Plays two roles, chosen by the constructor. Built from signal metadata, task results, a network
 * monitor and timing info, it assembles ad request signals: baseSignals fills the common entries
 * from the secondary task, and collectSignals adds primary-task, transport and timing entries.
 * Built from listeners and dispatchers, it acts as view callbacks: it records one impression on
 * the first attach and forwards shown and hidden events only after that. The Object fields are
 * cast differently in each role, so each method works only on an instance from the matching
 * constructor.
 */
package app.player;

import android.net.NetworkCapabilities;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.ViewCallbacks;

public final class AdSignalCollector implements ViewCallbacks {
    public final Object reported;
    public final Object listener;
    public final Object config;
    public final Object sessionInfo;
    public final Object signalSource;
    public final Object adUnit;

    @Override
    public final void onShown() {
        // The flag is set only in onViewAttached, so shown events that arrive before the first
        // attach are dropped.
        if (((AtomicBoolean) this.reported).get()) {
            ((ShownListener) this.listener).notifyShown();
        }
    }

    public final HashMap collectSignals() {
        HashMap map = baseSignals();
        SignalTaskHolder taskHolder = (SignalTaskHolder) this.config;
        tasks.PendingResult primaryTask = taskHolder.primaryTask;
        taskHolder.primaryDefaults.getClass();
        ProtoMessage protoMessage = PrimarySignalDefaults.DEFAULT_MESSAGE;
        // If the primary task has not completed successfully, the default message is kept, so a
        // pending or failed task still yields entries.
        if (primaryTask.isSuccessful()) {
            protoMessage = (ProtoMessage) primaryTask.getResult();
        }
        map.put("", ((SignalMetadata) this.listener).getClientSignal());
        map.put("did", protoMessage.getDid());
        // Stores the enum number minus one; for example, number 3 is reported as 2.
        map.put("dst", protoMessage.getDstNumber() - 1);
        map.put("", protoMessage.getSignalValue());
        long transportType = -1;
        NetworkMonitor networkMonitor = (NetworkMonitor) this.adUnit;
        if (networkMonitor != null) {
            synchronized (NetworkMonitor.class) {
                NetworkCapabilities capabilities = networkMonitor.capabilities;
                if (capabilities != null) {
                    // Checks transports in priority order: VPN (4) maps to 2, Wi-Fi (1) to 1 and
                    // cellular (0) to 0. Missing capabilities, or none of these transports, leave
                    // -1. The entry is added only when a monitor exists.
                    if (capabilities.hasTransport(4)) {
                        transportType = 2;
                    } else if (networkMonitor.capabilities.hasTransport(1)) {
                        transportType = 1;
                    } else if (networkMonitor.capabilities.hasTransport(0)) {
                        transportType = 0;
                    }
                }
            }
            map.put("", transportType);
        }
        TimingInfo timingInfo = (TimingInfo) this.reported;
        if (timingInfo != null) {
            // Reports the elapsed time only once timing has finished, otherwise -1.
            map.put("", timingInfo.finished ? timingInfo.endTime - timingInfo.startTime : -1L);
            TimingInfo currentTiming = (TimingInfo) this.reported;
            long lastValue = currentTiming.lastValue;
            // Resets lastValue after reading it, so each value is reported once and later calls
            // report -1 until a new value is set.
            currentTiming.lastValue = -1L;
            map.put("", lastValue);
        }
        return map;
    }

    @Override
    public final void onHidden() {
        // As with onShown, hidden events are forwarded only after the first attach.
        if (((AtomicBoolean) this.reported).get()) {
            ((HiddenListener) this.config).notifyHidden();
            ListenerDispatcher dispatcher = (HiddenDispatcher) this.sessionInfo;
            // The hidden event is dispatched while holding the dispatcher's monitor.
            synchronized (dispatcher) {
                dispatcher.dispatch(HiddenEvent.INSTANCE);
            }
        }
    }

    @Override
    public final synchronized void onViewAttached(View view) {
        // compareAndSet lets only the first attach record the impression and dispatch the view;
        // later or concurrent attaches do nothing.
        if (((AtomicBoolean) this.reported).compareAndSet(false, true)) {
            ((ImpressionRecorder) this.adUnit).recordImpression();
            ((ViewAttachDispatcher) this.signalSource).dispatchAttached(view);
        }
    }

    public final HashMap baseSignals() {
        HashMap map = new HashMap();
        SignalTaskHolder taskHolder = (SignalTaskHolder) this.config;
        tasks.PendingResult secondaryTask = taskHolder.secondaryTask;
        taskHolder.secondaryDefaults.getClass();
        ProtoMessage protoMessage = SecondarySignalDefaults.DEFAULT_MESSAGE;
        // Uses the same default-message fallback as collectSignals, here for the secondary task.
        if (secondaryTask.isSuccessful()) {
            protoMessage = (ProtoMessage) secondaryTask.getResult();
        }
        map.put("", ((SignalMetadata) this.listener).getAppSignal());
        map.put("", ((SignalMetadata) this.listener).getSdkSignal());
        map.put("int", protoMessage.getIntValue());
        map.put("", ((SignalExtras) this.signalSource).value);
        map.put("", new Throwable());
        return map;
    }

    public AdSignalCollector(ClientSignalMetadata metadata, SignalTaskHolder taskHolder, SignalSettings settings, SignalExtras extras, NetworkMonitor networkMonitor, TimingInfo timingInfo) {
        this.listener = metadata;
        this.config = taskHolder;
        this.sessionInfo = settings;
        this.signalSource = extras;
        this.adUnit = networkMonitor;
        this.reported = timingInfo;
    }

    public AdSignalCollector(ShownListener shownListener, HiddenListener hiddenListener, HiddenDispatcher hiddenDispatcher, ViewAttachDispatcher attachDispatcher, ImpressionRecorder impressionRecorder) {
        // Starts false and flips once, on the first view attach.
        this.reported = new AtomicBoolean(false);
        this.listener = shownListener;
        this.config = hiddenListener;
        this.sessionInfo = hiddenDispatcher;
        this.signalSource = attachDispatcher;
        this.adUnit = impressionRecorder;
    }
}
