/*
 * Failure wraps a Throwable and compares, hashes and prints by that Throwable. exceptionOrNull
 * returns the wrapped Throwable for a Failure, and null for any other value, null included.
 */
package core

import java.io.Serializable

class Outcome<out T> : Serializable {

  class Failure(val exception: Throwable) : Serializable {
    override fun equals(other: Any?): Boolean =
        other is Failure && exception == other.exception

    override fun hashCode(): Int = exception.hashCode()

    override fun toString(): String = "Failure($exception)"
  }

  companion object {
    @Suppress("NOTHING_TO_INLINE")
    inline fun exceptionOrNull(o: Any?): Throwable? =
        if (o is Outcome.Failure) o.exception else null
  }
}
