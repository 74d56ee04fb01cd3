package core

import java.io.Serializable

internal class ValueHolder<out T>(private val value: T) : Serializable {
  override fun toString() = value.toString()

  // Read back as a SyncLazy of the written value, so the field it came from can take it again.
  private fun readResolve(): Any = SyncLazy { value }
}
