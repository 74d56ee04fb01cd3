/*
 * A single Any instance that equals only itself, so reference checks never mistake a real value
 * for it.
 */
package common

/**
 * Marker values shared by the lazy holders (core.SyncLazy): a value that is not computed yet.
 */
object Sentinels {
    @JvmField
    val UNINITIALIZED = Any()
}
