/*
 * Singleton whose toString prints the same text as Kotlin's Unit.
 */
package core

object UnitValue {

  override fun toString(): String = "kotlin.Unit"
}
