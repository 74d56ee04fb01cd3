/*
 * Abstract reply: one of four outcome statuses plus how many milliseconds to wait before the next
 * request.
 */
package app.backend;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BackendResponse {

    public enum ResponseStatus {
        OK,
        TRANSIENT_ERROR,
        FATAL_ERROR,
        INVALID_PAYLOAD
    }

    public abstract long nextRequestWaitMillis();

    public abstract ResponseStatus status();
}
