package core

/**
 * ClassCastException subtype that carries the given message.
 */
class TypeCastFailure(message: String) :
    ClassCastException(message)
