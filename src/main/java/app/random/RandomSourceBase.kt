/*
 * Bridges a java.util.Random supplier to RandomBase.
 */
package app.random

import java.util.Random
import random.RandomBase

/**
 * A random.RandomBase that draws its numbers from the Random that getRandom() returns at each call.
 */
abstract class RandomSourceBase : RandomBase() {
    abstract fun getRandom(): Random

    /**
     * Calls getRandom on every access, so impl is whatever that method returns each time.
     */
    override val impl: Random
        get() = getRandom()
}
