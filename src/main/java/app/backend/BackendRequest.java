package app.backend;

import com.google.auto.value.AutoValue;

import events.Event;

/**
 * AutoValue base; AutoBackendRequest compares both values by content.
 */
@AutoValue
public abstract class BackendRequest {
    public abstract Iterable<Event> events();

    public abstract byte[] extras();
}
