package app.coroutines

/**
 * An abstract Handle that can also be called with a nullable Throwable. Subclasses implement
 * handleException.
 */
internal abstract class ExceptionHandler : Handle, (Throwable?) -> Unit {

    abstract fun handleException(exception: Throwable)
}
