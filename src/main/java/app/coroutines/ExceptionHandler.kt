package app.coroutines

abstract class ExceptionHandler : Handle, if_.l_2<Throwable?, ze.k_2> {

    /**
     * Subclasses decide what happens to each exception; nothing is filtered here.
     */
    abstract fun handleException(exception: Throwable)
}
