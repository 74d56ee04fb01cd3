// Stand-in for the continuation of Firebase Remote Config's FirebaseRemoteConfig.activate() (a lambda in the
// library, with no class name of its own; app.home.ActionListener names it ActivateContinuation). firebase-config is
// not served here and there is no Remote Config server: it answers whether a fetched config set is there to
// activate, which with the stand-in caches is never the case.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ActivateContinuation implements Continuation<Void, Task<Boolean>> {
    private final FirebaseRemoteConfig remoteConfig;

    private final Task<ConfigContainer> fetchedTask;

    private final Task<ConfigContainer> activeTask;

    public ActivateContinuation(FirebaseRemoteConfig remoteConfig, Task<ConfigContainer> fetchedTask,
            Task<ConfigContainer> activeTask) {
        this.remoteConfig = remoteConfig;
        this.fetchedTask = fetchedTask;
        this.activeTask = activeTask;
    }

    @Override
    public Task<Boolean> then(Task<Void> unused) {
        // Never compares with activeTask or copies the fetched set into the active cache, as the
        // library does before answering true.
        return Tasks.forResult(fetchedTask.isSuccessful() && fetchedTask.getResult() != null);
    }
}
