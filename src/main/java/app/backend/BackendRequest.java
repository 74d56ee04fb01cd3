/*
 * Abstract request: the events to send plus a raw byte array of extras.
 */
package app.backend;

import com.google.auto.value.AutoValue;

import com.google.android.datatransport.runtime.EventInternal;

@AutoValue
public abstract class BackendRequest {
    public abstract Iterable<EventInternal> events();

    public abstract byte[] extras();
}
