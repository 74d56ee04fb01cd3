/*
 * Collects network events under the single key Network and exposes the collected values as a
 * NetworkSnapshot.
 */
package app.player;

import java.util.LinkedHashMap;

public final class NetworkMetrics extends MetricsBase {

    public NetworkMetrics() {
        super(1);
    }

    public final void logNetwork(NetworkEvent event) {
        put("Network", event);
    }

    public final NetworkSnapshot snapshot() {
        // The cast assumes the base class keeps its values in a LinkedHashMap.
        return new NetworkSnapshot((LinkedHashMap) this.values);
    }
}
