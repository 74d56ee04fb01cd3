/*
 * Unchecked exception that carries a message and, optionally, an underlying cause.
 */
package app.errors

open class AppException : RuntimeException {
    constructor(message: String) : super(message) {}
    constructor(message: String, error: Throwable) : super(message, error) {}
}
