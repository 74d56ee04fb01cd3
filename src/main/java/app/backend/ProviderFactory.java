/*
 * Packs several callback roles into one class that holds a kind code and two untyped slots. Only
 * accept branches on kind. onComplete and get always cast the slots to fixed types, so each
 * instance must be built with slots that match the one role it serves.
 */
package app.backend;

import android.content.Context;

import app.player.CallbackValue;
import app.player.ListenerCall;
import app.player.TaskCallback;
import app.player.TaskFailure;
import app.player.TaskListener;
import app.player.TaskRegistry;
import app.player.TaskStage;
import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskSource;

public final class ProviderFactory implements factory.InstanceFactory, ListenerCall, CompletionListener, TaskCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProviderFactory(int i, Object o, Object o2) {
        this.kind = i;
        this.first = o;
        this.second = o2;
    }

    @Override
    public final void onComplete(PendingTask pendingTask) {
        // Drops the finished source from the registry's pending set while holding the registry's
        // lock, so the removal is serialized with any other code that holds that lock.
        TaskRegistry taskRegistry = (TaskRegistry) this.first;
        TaskSource taskSource = (TaskSource) this.second;
        synchronized (taskRegistry.lock) {
            taskRegistry.pending.remove(taskSource);
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Forwards the stored failure's stage and name, together with the stored throwable, to
            // the listener passed in.
            case 1:
                TaskFailure taskFailure = (TaskFailure) this.first;
                Throwable th = (Throwable) this.second;
                TaskListener taskListener = (TaskListener) obj;
                Object stage = taskFailure.stage;
                String name = taskFailure.name;
                taskListener.onFailure((TaskStage) stage, name, th);
                return;
            default:
                CallbackValue callbackValue = (CallbackValue) obj;
                return;
        }
    }

    @Override
    public final Object get() {
        // Resolves both providers on every call, so each call returns a new callback.
        Context context = (Context) ((inject.ValueProvider) this.first).get();
        return new OrganizationCallback(context, (ContentRunnable) ((inject.ValueProvider) this.second).get());
    }
}
