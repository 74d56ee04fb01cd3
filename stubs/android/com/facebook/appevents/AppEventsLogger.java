// Stand-in for the Facebook SDK com.facebook.appevents.AppEventsLogger: app activations and events
// are kept in memory (a list a test can read) and sent nowhere.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppEventsLogger {
    public static final String EVENT_ACTIVATE_APP = "fb_mobile_activate_app";

    private static final List<String> LOGGED = Collections.synchronizedList(new ArrayList<>());

    private AppEventsLogger() {
    }

    public static void activateApp(Application application, String applicationId) {
        LOGGED.add(EVENT_ACTIVATE_APP);
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    /**
     * The parameters are dropped here; the SDK logs them along with the event name.
     */
    public void logEvent(String eventName, Bundle parameters) {
        LOGGED.add(eventName);
    }

    /** The names of the events logged so far, oldest first (for tests). */
    public static List<String> getLoggedEvents() {
        synchronized (LOGGED) {
            return new ArrayList<>(LOGGED);
        }
    }
}
