/*
 * Draws every value from the calling thread's ThreadLocalRandom, so threads do not share a
 * generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : RandomSourceBase() {
    override fun nextInt(from: Int, until: Int): Int {

        // The result lies in from until until-1.
        return ThreadLocalRandom.current().nextInt(from, until)
    }
    
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
