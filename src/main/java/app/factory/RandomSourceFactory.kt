/*
 * Subclasses each return a RandomSource, so callers depend only on this abstract type.
 */
package app.factory

import random.RandomSource

/**
 * Makes the random source the platform uses; app.compat.VersionedFactory picks it by SDK version.
 */
abstract class RandomSourceFactory {
    abstract fun createRandomSource(): RandomSource
}
