package random

import java.util.Random

/** Base of the [RandomSource] implementations that draw their numbers from a [Random].
 */
abstract class RandomBase : RandomSource() {
    /**
     * nextBits keeps the top bitCount bits of nextInt(); three bits give 0..7.
     */
    abstract val impl: Random

    // the mask clears the result when bitCount is 0
    final override fun nextBits(bitCount: Int): Int = (-bitCount shr 31) and (impl.nextInt() ushr (32 - bitCount))
    final override fun nextInt(): Int = impl.nextInt()
    final override fun nextInt(until: Int): Int = impl.nextInt(until)
}
