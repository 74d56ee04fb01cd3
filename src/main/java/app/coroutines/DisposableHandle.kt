package app.coroutines

/**
 * A single-method fun interface, so a lambda can serve as a handle with dispose().
 */
fun interface DisposableHandle {
    fun dispose()
}
