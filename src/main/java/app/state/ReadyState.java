/*
 * Two-state flag telling whether something is ready or not yet.
 */
package app.state;

public enum ReadyState {
    NOT_READY, READY
}
