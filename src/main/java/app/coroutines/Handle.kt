package app.coroutines

/**
 * A marker interface with no members, implemented by ExceptionHandler.
 */
internal interface Handle
