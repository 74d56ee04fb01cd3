package app.backend;

import events.Event;
import events.UploadResult;

public interface BackendTransport {
    UploadResult upload(Event event);

    /**
     * Sends a batch of events with extras and returns a status plus a wait time in milliseconds.
     */
    AutoBackendResponse send(AutoBackendRequest autoBackendRequest);
}
