/*
 * Runnable that performs one of several unrelated jobs chosen by type, with two untyped arguments
 * whose meaning depends on the job. Type 1 initializes rewarded mediation adapters, 2 logs and
 * reports a signal latency, 3 delivers an analytics hit to the device service or stores it in a
 * local SQLite table, and any other type except 0 sends the current screen to a measurement
 * service. Type 0 does nothing. The arguments must have the exact types each case casts to, or run
 * throws ClassCastException.
 */
package app.player;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import app.ads.AdSdkHolder;

public final class TaskRunner implements Runnable {
    public final int type;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Arguments come in the order type, firstArg, secondArg; the other constructor takes secondArg
     * first and type last.
     */
    public TaskRunner(int type, Object firstArg, Object secondArg) {
        this.type = type;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        int type = this.type;
        switch (type) {
            case 0:
                break;
            case 1:
                RewardedAdapterInitializer initializer = (RewardedAdapterInitializer) this.secondArg;
                Runnable runnable = (Runnable) this.firstArg;
                initializer.getClass();
                // The main-thread check runs before anything else, even when no adapters are
                // configured.
                checks.Checks.checkMainThread("Adapters must be initialized on the main thread.");
                HashMap adapterConfigs = AdSdkHolder.INSTANCE.appConfig.getSettings().getAdapterSettings().adapterConfigs;
                // With no adapter configs, nothing is initialized and the runnable is not run.
                if (adapterConfigs.isEmpty()) {
                    return;
                }
                if (runnable != null) {
                    // A failing pre-initialization runnable aborts all adapter setup after logging
                    // a warning.
                    try {
                        runnable.run();
                    } catch (Throwable e) {
                        AdLog.warn("Could not initialize rewarded ads.", e);
                        return;
                    }
                }
                // Adapters are initialized only if a rewarded listener is currently registered in
                // the ad manager's state.
                if (((RewardedListener) ((AtomicReference) initializer.adManager.state.listenerRef).get()) != null) {
                    // Groups adapter data by class name across all groups; for example, two
                    // configs naming class A with data d1 and d2 give A -> [d1, d2]. A class whose
                    // data is all null still gets an empty list, so it is still initialized.
                    HashMap adaptersByClass = new HashMap();
                    Iterator groups = adapterConfigs.values().iterator();
                    while (groups.hasNext()) {
                        for (AdapterConfig adapterConfig : (List<AdapterConfig>) ((AdapterGroup) groups.next()).adapters) {
                            String adapterData = adapterConfig.adapterData;
                            Iterator classNames = ((List) adapterConfig.classNames).iterator();
                            while (classNames.hasNext()) {
                                String className = (String) classNames.next();
                                if (!adaptersByClass.containsKey(className)) {
                                    adaptersByClass.put(className, new ArrayList());
                                }
                                if (adapterData != null) {
                                    ((Collection) adaptersByClass.get(className)).add(adapterData);
                                }
                            }
                        }
                    }
                    // The same empty JSONObject is passed to every createAdapter call.
                    JSONObject adapterJson = new JSONObject();
                    for (Map.Entry entry : (Set<Map.Entry>) adaptersByClass.entrySet()) {
                        String adapterClass = (String) entry.getKey();
                        // Each class is tried on its own: an AdapterException from one is logged
                        // and the loop moves on to the next. The order follows HashMap iteration,
                        // which is unspecified.
                        try {
                            AdapterEntry adapterEntry = initializer.adapterFactory.createAdapter(adapterClass, adapterJson);
                            if (adapterEntry != null) {
                                MediationAdapter adapter = (MediationAdapter) adapterEntry.adapter;
                                if (!adapter.isUnavailable()) {
                                    boolean canInitialize;
                                    try {
                                        // Delegate failures are wrapped in AdapterException so
                                        // that the per-class catch handles them.
                                        canInitialize = adapter.delegate.canInitialize();
                                    } catch (Throwable e) {
                                        throw new AdapterException(e);
                                    }
                                    if (canInitialize) {
                                        InitializationCallback callback = (InitializationCallback) adapterEntry.callback;
                                        List list = (List) entry.getValue();
                                        Context context = initializer.context;
                                        try {
                                            // The context is passed wrapped; the callback comes
                                            // from the adapter entry and the data list from the
                                            // grouping above.
                                            adapter.delegate.initialize(new wrapper.WrappedObject(context), callback, list);
                                        } catch (Throwable e) {
                                            throw new AdapterException(e);
                                        }
                                        AdLog.debug("Initialized rewarded video mediation adapter " + adapterClass);
                                    }
                                }
                            }
                        } catch (AdapterException e) {
                            AdLog.warn("Failed to initialize rewarded video mediation adapter \"" + adapterClass + "\"", e);
                        }
                    }
                    return;
                }
                return;
            case 2:
                SignalRunner signalRunner = (SignalRunner) this.secondArg;
                TaskFactory taskFactory = (TaskFactory) this.firstArg;
                signalRunner.getClass();
                AdSdkHolder sdkHolder = AdSdkHolder.INSTANCE;
                sdkHolder.clock.getClass();
                // Both timestamps come from the monotonic elapsedRealtime clock, in milliseconds.
                long startTime = SystemClock.elapsedRealtime();
                sdkHolder.clock.getClass();
                long elapsed = SystemClock.elapsedRealtime() - startTime;
                // Verbose logging and the latency report are gated by separate flags, so either
                // can run without the other.
                if (((Boolean) SignalFlags.LOG_RUNTIME.get()).booleanValue()) {
                    adsutil.Logger.verbose("Signal runtime (ms) : " + StringUtils.emptyIfNull(taskFactory.getClass().getCanonicalName()) + " = " + elapsed);
                }
                Flag latencyFlag = AdFlags.REPORT_SIGNAL_LATENCY;
                if (((Boolean) adsapi.ClientSettings.INSTANCE.flags.get(latencyFlag)).booleanValue()) {
                    EventReport report = signalRunner.reporterFactory.create();
                    report.put("action", "lat_ms");
                    report.put("", "");
                    // The factory's getType() value is used as the latency id, for example 17 for
                    // AsyncTaskProvider.
                    report.put("lat_id", String.valueOf(taskFactory.getType()));
                    report.put("clat_ms", String.valueOf(elapsed));
                    // The report is sent on the sender's own executor, not on this thread.
                    report.sender.executor.execute(new concurrent.TaskRunnable(8, report));
                }
                return;
            case 3:
                analytics.AnalyticsBackend backend = ((analytics.AnalyticsManager) this.firstArg).backend;
                analytics.Hit originalHit = (analytics.Hit) this.secondArg;
                backend.getClass();
                // Requires a non-null hit, a worker thread and an initialized backend.
                checks.Checks.checkNotNull(originalHit);
                analyticsutil.ThreadChecks.checkWorkerThread();
                backend.checkInitialized();
                // Without network permission this only changes what is logged; delivery still
                // proceeds below.
                if (backend.missingNetworkPermission) {
                    backend.log(3, "Hit delivery not possible. Missing network permissions. See http://goo.gl/8Rd3yj for instructions", null, null, null);
                } else {
                    backend.logHit(originalHit, "Delivering hit");
                }
                checks.Checks.checkNotEmpty("");
                String hitValue = (String) originalHit.params.get("");
                analytics.Hit hit;
                // A count:value sample is attached only when the hit has no value of its own for
                // that parameter.
                if (TextUtils.isEmpty(hitValue == null ? "" : hitValue)) {
                    analytics.TimedSample sample = backend.getConfigStore().sampler;
                    long start = sample.owner.preferences.getLong(sample.keyPrefix.concat(":start"), 0L);
                    long age;
                    // With no stored start time the age is 0, so no sample is taken and nothing is
                    // reset.
                    if (start == 0L) {
                        age = 0L;
                    } else {
                        ((time.DefaultClock) sample.owner.getClock()).getClass();
                        age = Math.abs(start - System.currentTimeMillis());
                    }
                    long interval = sample.intervalMillis;
                    Pair pair;
                    // Samples over a window. An age below the interval keeps collecting, an age
                    // between one and two intervals yields the stored value and count and resets,
                    // and an age beyond two intervals resets and drops the stale data. For
                    // example, with a 1000 ms interval, age 1500 reports and age 2500 discards.
                    if (age >= interval) {
                        if (age > interval + interval) {
                            sample.reset();
                            pair = null;
                        } else {
                            String value = sample.owner.preferences.getString(sample.keyPrefix.concat(":value"), null);
                            long count = sample.owner.preferences.getLong(sample.keyPrefix.concat(":count"), 0L);
                            sample.reset();
                            // The reset happens in either case; a missing value or a zero count
                            // yields no sample.
                            if (value != null && count > 0L) {
                                pair = new Pair(value, Long.valueOf(count));
                            } else {
                                pair = null;
                            }
                        }
                    } else {
                        pair = null;
                    }
                    if (pair != null) {
                        Long sampleCount = (Long) pair.second;
                        String sampleValue = (String) pair.first;
                        String countText = String.valueOf(sampleCount);
                        // Builds a new Hit over a copy of the param map, so the original hit's
                        // params are not modified.
                        HashMap params = new HashMap(originalHit.params);
                        params.put("", countText + ":" + sampleValue);
                        hit = new analytics.Hit(backend, params, originalHit.hitTime, originalHit.useSecure, originalHit.clientId, originalHit.appId, originalHit.extras);
                    } else {
                        hit = originalHit;
                    }
                } else {
                    hit = originalHit;
                }
                backend.connectService();
                // Local storage is used only when the service does not accept the hit.
                if (backend.serviceClient.sendHit(hit)) {
                    backend.log(3, "Hit sent to the device AnalyticsService for delivery", null, null, null);
                } else {
                    backend.checkStarted();
                    try {
                        analytics.HitStore store = backend.store;
                        analyticsutil.ThreadChecks.checkWorkerThread();
                        store.checkInitialized();
                        Uri.Builder builder = new Uri.Builder();
                        for (Map.Entry param : (Set<Map.Entry>) hit.params.entrySet()) {
                            String key = (String) param.getKey();
                            // AppUID is left out of the stored query string.
                            if (!"".equals(key) && !"".equals(key) && !"AppUID".equals(key)) {
                                builder.appendQueryParameter(key, (String) param.getValue());
                            }
                        }
                        String encodedQuery = builder.build().getEncodedQuery();
                        String query = encodedQuery == null ? "" : encodedQuery;
                        // Encoded queries longer than 8192 characters are discarded through the
                        // monitor instead of being stored.
                        if (query.length() > 8192) {
                            store.getMonitor().discardHit(hit, "Hit length exceeds the maximum allowed size");
                        } else {
                            store.checkStarted();
                            int maxHits = ((Integer) analytics.AnalyticsConfig.MAX_STORED_HITS.get()).intValue();
                            long hitCount = store.countHits();
                            // Makes room before inserting. With maxHits 100 and 100 hits stored,
                            // excess is 1, so one hit id is selected and deleted and the table
                            // stays at the cap after the insert.
                            if (hitCount > maxHits - 1) {
                                long excess = (hitCount - maxHits) + 1;
                                analyticsutil.ThreadChecks.checkWorkerThread();
                                store.checkInitialized();
                                List list;
                                if (excess <= 0) {
                                    list = Collections.emptyList();
                                } else {
                                    SQLiteDatabase database = store.getDatabase();
                                    ArrayList hitIds = new ArrayList();
                                    Cursor cursor = null;
                                    try {
                                        try {
                                            // Selects at most excess hit ids; the last argument is
                                            // the row limit.
                                            cursor = database.query("hits2", new String[]{"hit_id"}, null, null, null, null, String.format("", "hit_id"), Long.toString(excess));
                                            if (cursor.moveToFirst()) {
                                                do {
                                                    hitIds.add(Long.valueOf(cursor.getLong(0)));
                                                } while (cursor.moveToNext());
                                            }
                                        } catch (SQLiteException e) {
                                            store.logWarning(e, "Error selecting hit ids");
                                        }
                                    } catch (Throwable e) {
                                        // The cursor is closed on both the normal and the
                                        // exception path. A SQLiteException while selecting is
                                        // only logged, which leaves a shorter or empty list.
                                        if (cursor != null) {
                                            cursor.close();
                                        }
                                        throw e;
                                    }
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                    list = hitIds;
                                }
                                // Logs the number of ids actually selected, which may be fewer
                                // than excess.
                                store.logWarning(list.size(), "Store full, deleting hits to make room, count");
                                store.deleteHits(list);
                            }
                            SQLiteDatabase writableDatabase = store.getDatabase();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("hit_string", query);
                            contentValues.put("hit_time", Long.valueOf(hit.hitTime));
                            contentValues.put("hit_app_id", Integer.valueOf(hit.appId));
                            String hitUrl;
                            // The stored URL depends on whether the hit uses a secure connection.
                            if (hit.useSecure) {
                                store.checkStarted();
                                hitUrl = (String) analytics.AnalyticsConfig.SECURE_HIT_URL.get();
                            } else {
                                store.checkStarted();
                                hitUrl = (String) analytics.AnalyticsConfig.HIT_URL.get();
                            }
                            contentValues.put("hit_url", hitUrl);
                            try {
                                long insertedId = writableDatabase.insert("hits2", null, contentValues);
                                // SQLiteDatabase.insert returns -1 on failure instead of throwing,
                                // so that case is logged separately.
                                if (insertedId == -1) {
                                    store.logError("Failed to insert a hit (got -1)");
                                } else {
                                    store.log(3, "Hit saved to database. db-id, hit", Long.valueOf(insertedId), hit, null);
                                }
                            } catch (SQLiteException e) {
                                store.logException(e, "Error storing a hit");
                            }
                        }
                        // Dispatch of stored hits is attempted after each storage attempt,
                        // including when an oversized hit was discarded.
                        backend.dispatchLocalHits();
                    } catch (SQLiteException e) {
                        // A SQLiteException not caught inside the storage path ends with the hit
                        // being discarded.
                        backend.logException(e, "Delivery failed to save hit to a database");
                        backend.getMonitor().discardHit(hit, "deliver: failed to insert hit to database");
                    }
                }
                return;
            default:
                measurement.ServiceClient serviceClient = (measurement.ServiceClient) this.firstArg;
                measurement.MeasurementService service = serviceClient.service;
                // With no connected service the screen is not sent; an error is recorded and
                // nothing is queued.
                if (service == null) {
                    serviceClient.runtime.getLogger().errors.record("Failed to send current screen to service");
                    return;
                }
                try {
                    measurement.ScreenInfo screenInfo = (measurement.ScreenInfo) this.secondArg;
                    if (screenInfo == null) {
                        // A null screen is sent as instance id 0 with a null name and class.
                        service.setCurrentScreen(0L, null, null, serviceClient.runtime.context.getPackageName());
                    } else {
                        service.setCurrentScreen(screenInfo.instanceId, screenInfo.screenName, screenInfo.screenClass, serviceClient.runtime.context.getPackageName());
                    }
                    ((measurement.ServiceClient) this.firstArg).onServiceCalled();
                } catch (RemoteException e) {
                    ((measurement.ServiceClient) this.firstArg).runtime.getLogger().errors.recordWithValue(e, "Failed to send current screen to the service");
                }
                break;
        }
    }

    /**
     * Sets the same fields as the other constructor, with the argument order reversed.
     */
    public TaskRunner(Object secondArg, Object firstArg, int type) {
        this.type = type;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }
}
