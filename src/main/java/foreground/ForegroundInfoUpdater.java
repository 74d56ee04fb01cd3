/*
 * Loads a work spec by id from the work database. When the spec exists and has constraints, it
 * registers the spec with the foreground dispatcher so its constraints are tracked.
 */
package foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class ForegroundInfoUpdater implements Runnable {
    public final WorkDatabase workDatabase;
    public final SystemForegroundDispatcher processor;
    public final String workSpecId;

    public ForegroundInfoUpdater(SystemForegroundDispatcher processor, WorkDatabase workDatabase, String workSpecId) {
        this.processor = processor;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        WorkSpec workSpec = ((WorkSpecDao_Impl) this.workDatabase.workSpecDao()).getWorkSpec(this.workSpecId);
        // A missing spec, or one with no constraints, leaves the dispatcher unchanged.
        if (workSpec != null && workSpec.hasConstraints()) {
            // The map, the tracked set and the tracker are updated together under mLock; replace
            // hands the tracker the whole current set.
            synchronized (this.processor.mLock) {
                this.processor.mWorkSpecById.put(this.workSpecId, workSpec);
                this.processor.mTrackedWorkSpecs.add(workSpec);
                SystemForegroundDispatcher processor = this.processor;
                processor.mConstraintsTracker.replace(processor.mTrackedWorkSpecs);
            }
        }
    }
}
