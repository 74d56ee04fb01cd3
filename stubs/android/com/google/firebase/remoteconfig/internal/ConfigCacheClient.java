// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.internal.ConfigCacheClient (firebase-config is
// not served here, and there is no Remote Config server). Only get(): the cached config set, which is never
// there, so the Task's result is null, as the library's is when nothing was stored.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private ConfigContainer cachedContainer = null;

    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(cachedContainer);
    }
}
