package core

/**
 * Unchecked RuntimeException that carries only a message supplied by the caller.
 */
class LibraryException(msg: String) : RuntimeException(msg)
