/*
 * Supplies the SignalProvider that an implementer draws its signals from.
 */
package app.player;

public interface SignalSource {
    SignalProvider getSource();
}
