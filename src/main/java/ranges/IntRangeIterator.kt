/*
 * Yields Ints from first toward last by step, returning last and then stopping. When the range
 * starts out empty, hasNext is false and nextInt throws NoSuchElementException. For example, 1, 3,
 * 1 gives 1, 2, 3.
 */
package ranges

import kotlin.collections.IntIterator

class IntRangeIterator(first: Int, last: Int, step: Int) : IntIterator() {
    private val finalElement = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private val step = step
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
