// Stand-in for the Facebook SDK com.facebook.FacebookSdk: remembers the application context and the
// app id from the manifest meta-data; there is no Facebook server to talk to.
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FacebookSdk {
    public static final String APPLICATION_ID_PROPERTY = "com.facebook.sdk.ApplicationId";

    public static final HashSet<LoggingBehavior> loggingBehaviors =
            new HashSet<>(Collections.singleton(LoggingBehavior.DEVELOPER_ERRORS));

    private static volatile Context applicationContext;
    private static volatile String applicationId;
    private static volatile Executor executor;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        if (applicationContext != null) {
            return;
        }
        applicationContext = context.getApplicationContext();
        try {
            ApplicationInfo info = applicationContext.getPackageManager()
                    .getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && applicationId == null) {
                Object id = info.metaData.get(APPLICATION_ID_PROPERTY);
                applicationId = id == null ? null : id.toString();
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    /**
     * Before sdkInitialize this gives null in this stub, where the SDK throws.
     */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static synchronized Executor getExecutor() {
        if (executor == null) {
            // In this stub one thread runs all SDK work, in order; the SDK uses a thread pool.
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }
}
