/*
 * Iterates chars by their codes from first toward last, adding step each time, and ends once the
 * value equal to last has been returned. For example, 'a', 'c', 1 yields a, b, c.
 */
package ranges

import kotlin.collections.CharIterator

class CharRangeIterator(first: Char, last: Char, step: Int) : CharIterator() {
    private val finalElement = last.code
    private var hasNext: Boolean = if (step > 0) first.code <= finalElement else first.code >= finalElement
    private val step = step
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
