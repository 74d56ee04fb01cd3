/*
 * Gives `RandomBase` a separate `java.util.Random` for each thread, created on first use.
 */
package random

import java.util.Random

class DefaultRandom : RandomBase() {
    val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val impl: Random
        get() = implStorage.get()
}
