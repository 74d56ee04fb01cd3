package app.coroutines

/**
 * update receives the whole context; restore receives only the old state.
 */
interface ThreadContextElement<S> : cf.f_2.b_2 {
    fun updateThreadContext(context: cf.f_2): String

    fun restoreThreadContext(oldState: Any?)
}
