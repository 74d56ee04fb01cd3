/*
 * Deprecated callback that receives one pair of strings per call.
 */
package app.player;

@Deprecated
public interface Listener {
    void onPair(String data, String value);
}
