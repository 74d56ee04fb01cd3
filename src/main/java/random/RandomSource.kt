package random

import java.io.Serializable

abstract class RandomSource {
    /** Returns an Int random number with at least `bitCount` random bits in the
     * rightmost positions, and zeros in other positions.
     */
    abstract fun nextBits(bitCount: Int): Int

    /** Returns a random number drawn uniformly from `[0, until)`. */
    abstract fun nextInt(until: Int): Int

    /** Returns a random number uniformly drawn from the specified range. */
    open fun nextInt(from: Int, until: Int): Int {
        // An empty or reversed range falls through and throws.
        if (until > from) {
            val n = until - from
            // A width over Int.MAX_VALUE wraps negative. Int.MIN_VALUE stands for 2^31 and is
            // handled below as a power of two.
            if (n <= 0 && n != Int.MIN_VALUE) {
                // the range is wider than an Int can count: draw until a value falls inside
                var rnd: Int
                do {
                    rnd = nextInt()
                } while (!(from <= rnd && rnd < until))
                return rnd
            }
            val rnd: Int
            // For a power of two, take the low bits directly: n = 8 gives nextBits(3), which is
            // 0..7.
            if ((-n and n) == n) {
                rnd = nextBits(31 - Integer.numberOfLeadingZeros(n))
            } else {
                var bits: Int
                var v: Int
                do {
                    bits = nextInt() ushr 1
                    v = bits % n
                } while (n - 1 + (bits - v) < 0)
                rnd = v
            }
            return from + rnd
        }
        throw IllegalArgumentException("Random range is empty: [$from, $until).")
    }

    /** Returns a random signed int number uniformly distributed over
     * the whole [Int] range.
     */
    abstract fun nextInt(): Int

    /** The default random singleton. */
    companion object Default : RandomSource(), Serializable {
        /** The platform-specific default implementation of [RandomSource]. */
        private val platformRandom: RandomSource = app.compat.VersionedFactory().createRandomSource()

        /**
         * Every call is delegated to the platform instance.
         */
        override fun nextBits(bitCount: Int): Int = platformRandom.nextBits(bitCount)
        override fun nextInt(until: Int): Int = platformRandom.nextInt(until)
        override fun nextInt(from: Int, until: Int): Int = platformRandom.nextInt(from, until)
        override fun nextInt(): Int = platformRandom.nextInt()

        /**
         * Serializing writes Serialized, and it resolves back to Default, so only one instance
         * ever exists.
         */
        private fun writeReplace(): Any = Serialized
        object Serialized : Serializable {
            private const val serialVersionUID = 0L
            private fun readResolve(): Any = Default
        }
    }
}
