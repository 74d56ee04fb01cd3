/*
 * Contract to transform a single event, and to send a request for a response.
 */
package app.backend;

import com.google.android.datatransport.runtime.EventInternal;

public interface BackendTransport {
    EventInternal upload(EventInternal event);

    AutoBackendResponse send(AutoBackendRequest autoBackendRequest);
}
