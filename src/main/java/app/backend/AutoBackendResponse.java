/*
 * Value object pairing a response status with a wait time in milliseconds, and compared, hashed
 * and printed by those two fields.
 */
package app.backend;

public final class AutoBackendResponse extends BackendResponse {
    public final ResponseStatus status;
    public final long nextRequestWaitMillis;

    public AutoBackendResponse(ResponseStatus responseStatus, long j) {
        // A null status is rejected at once, since equals and hashCode call methods on it.
        if (responseStatus != null) {
            this.status = responseStatus;
            this.nextRequestWaitMillis = j;
            return;
        }
        throw new NullPointerException("Null status");
    }

    public long nextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    public ResponseStatus status() {
        return this.status;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackendResponse) {
            BackendResponse backendResponse = (BackendResponse) obj;
            // Matches any BackendResponse with an equal status and the identical wait time,
            // whatever its concrete class.
            if (!this.status.equals(backendResponse.status()) || this.nextRequestWaitMillis != backendResponse.nextRequestWaitMillis()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        long j = this.nextRequestWaitMillis;
        // Folds the long into an int by XORing its high and low halves, so 0x100000005 gives 1 ^ 5
        // = 4. That result is then XORed with the mixed status hash.
        return ((this.status.hashCode() ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }

    public String toString() {
        StringBuilder builder = text.StringBuilders.of("BackendResponse{status=");
        builder.append(this.status);
        builder.append(", nextRequestWaitMillis=");
        builder.append(this.nextRequestWaitMillis);
        builder.append("}");
        return builder.toString();
    }
}
