/*
 * Holds a batch of events and a byte array of extras as a value object, with equality, hashing and
 * a text form based on their contents. Equality accepts any BackendRequest through its accessors,
 * and reads the array field directly when the other side is this same class.
 */
package app.backend;

import java.util.Arrays;

import com.google.android.datatransport.runtime.EventInternal;

public final class AutoBackendRequest extends BackendRequest {
    public final Iterable<EventInternal> events;
    public final byte[] extras;

    /**
     * Stores both arguments as given, with no null check. The array is kept by reference, so later
     * writes by the caller show through extras().
     */
    public AutoBackendRequest(Iterable iterable, byte[] bArr) {
        this.events = iterable;
        this.extras = bArr;
    }

    public Iterable<EventInternal> events() {
        return this.events;
    }

    public byte[] extras() {
        return this.extras;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackendRequest) {
            BackendRequest backendRequest = (BackendRequest) obj;
            if (!this.events.equals(backendRequest.events())) {
                return false;
            }
            byte[] bArr = this.extras;
            if (backendRequest instanceof AutoBackendRequest) {
                if (!Arrays.equals(bArr, ((AutoBackendRequest) backendRequest).extras)) {
                    z = false;
                }
                return z;
            }
            if (!Arrays.equals(bArr, backendRequest.extras())) {
                z = false;
            }
            return z;
        }
        return false;
    }

    public int hashCode() {
        // Mixes the events hash with the multiplier 1000003, then XORs in the content hash of
        // extras, so requests of this class that compare equal get equal hashes.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    public String toString() {
        StringBuilder builder = text.StringBuilders.of("BackendRequest{events=");
        builder.append(this.events);
        builder.append(", extras=");
        builder.append(Arrays.toString(this.extras));
        builder.append("}");
        return builder.toString();
    }

    // Not meant to be called; always fails.
    public AutoBackendRequest() {
        throw null;
    }
}
