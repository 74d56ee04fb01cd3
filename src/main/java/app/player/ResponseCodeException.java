package app.player;

import common.ViewInflater;

/**
 * Request error whose message carries the response code, with error code 2000.
 */
public final class ResponseCodeException extends RequestException {
    public ResponseCodeException(int responseCode, int type) {
        super(ViewInflater.concat("Response code: ", responseCode), 2000, type);
    }
}
