package ranges

/**
 * A progression of values of type `Char` with a step of 1.
 */
public open class CharProgression(start: Char, endInclusive: Char) : Iterable<Char> {
    /**
     * The progression always starts exactly at start.
     */
    public val first: Char = start

    // Last element actually reached when stepping from the start
    public val last: Char = IntProgression.fromClosedRange(start.code, endInclusive.code, 1).last.toChar()

    public val step: Int = 1

    /**
     * Iteration runs from first to last inclusive; an empty progression yields nothing.
     */
    final override fun iterator(): Iterator<Char> = CharRangeIterator(first, last, step)
}
