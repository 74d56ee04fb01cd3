package ranges

import af.e_2

class CharRangeIterator(first: Char, last: Char, step: Int) : e_2() {
    private val finalElement = last.code
    /**
     * Empty when first lies past last in the step's direction.
     */
    private var hasNext: Boolean = if (step > 0) first.code <= finalElement else first.code >= finalElement
    private val step = step
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun a(): Char {
        val value = next
        // Stopping at finalElement without stepping past it avoids overflow; calling again
        // afterwards throws.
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
