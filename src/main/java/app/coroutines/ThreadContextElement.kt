package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * A context element whose updateThreadContext returns a String and whose restoreThreadContext
 * receives an earlier state.
 */
interface ThreadContextElement<S> : CoroutineContext.Element {
    fun updateThreadContext(context: CoroutineContext): String

    fun restoreThreadContext(oldState: Any?)
}
