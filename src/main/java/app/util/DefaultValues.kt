package app.util

/**
 * Class that holds default static values
 */
object DefaultValues {
    /**
     * Compile-time constant, inlined at each use site.
     */
    const val ZERO: Int = 0
}
