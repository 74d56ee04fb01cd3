package app.coroutines

/**
 * A marker interface. MainDispatcherLoader keeps a main dispatcher only if it implements this.
 */
internal interface MainDispatcher
