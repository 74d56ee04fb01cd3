// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config is not
// served here, and there is no Remote Config server). Only the three fields (private in the library) that the app's
// R8-merged app.home.ActionListener reads, under the names that file gives them: the fetched and the activated
// config caches and the executor that activation runs on.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public final ConfigCacheClient fetchedStore;

    public final ConfigCacheClient activeStore;

    public final Executor executor;

    FirebaseRemoteConfig(Executor executor, ConfigCacheClient fetchedStore, ConfigCacheClient activeStore) {
        this.executor = executor;
        this.fetchedStore = fetchedStore;
        this.activeStore = activeStore;
    }
}
