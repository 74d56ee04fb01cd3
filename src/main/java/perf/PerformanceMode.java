/*
 * Enumerates two performance modes, LOW_POWER and HIGH_SPEED.
 */
package perf;

public enum PerformanceMode {
    LOW_POWER,
    HIGH_SPEED
}
