package core

/**
 * NullPointerException subtype with no message, so handlers that catch NullPointerException also
 * catch it.
 */
class NullValueException : NullPointerException()
