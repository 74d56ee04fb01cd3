// Stand-in for the Facebook SDK com.facebook.appevents.AppEvent (the member the app calls): one logged event.
package com.facebook.appevents;

public class AppEvent {
    private final String name;

    public AppEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
