package core

import java.io.Serializable

internal class ValueHolder<out T>(private val value: T) : Serializable {
  override fun toString() = value.toString()
}
