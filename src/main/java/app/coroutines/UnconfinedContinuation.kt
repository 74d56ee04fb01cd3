package app.coroutines

internal class UnconfinedContinuation<T> : uf.p_2<T>() {
    /**
     * Always throws NullPointerException, whatever value is passed in.
     */
    override fun K(value: Any?) { throw NullPointerException() }
}
