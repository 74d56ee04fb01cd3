/*
 * Immutable serializable pair compared by both parts. hashCode counts null as 0 and computes
 * first*31+second, so hashes 2 and 5 give 67.
 */
package core

import java.io.Serializable

class Tuple<out A, out B>(val first: A, val second: B) : Serializable {
  override fun toString(): String = "($first, $second)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Tuple<*, *>) return false
    return first == other.first && second == other.second
  }

  override fun hashCode(): Int = (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
}
