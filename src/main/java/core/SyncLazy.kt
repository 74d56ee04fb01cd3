/*
 * Computes a value on its first read and caches it. storedValue holds the UNINITIALIZED sentinel
 * until then. When serialized, it writes a ValueHolder with the forced value, so a value never
 * read before is computed at that point.
 */
package core

import common.Sentinels
import java.io.Serializable

internal class SyncLazy<T>(private var initializer: (() -> T)?) : Serializable {

  /**
   * The lock is the instance itself, so code outside that synchronizes on this object shares the
   * same monitor.
   */
  private val lock = this

  @Volatile
  private var storedValue: Any? = Sentinels.UNINITIALIZED

  // double-checked locking: the initializer runs at most once
  val value: T
    @Suppress("UNCHECKED_CAST")
    get() = storedValue.let { valueA ->
      if (valueA !== Sentinels.UNINITIALIZED) return valueA as T
      synchronized(lock) {
        storedValue.let { valueB ->
          if (valueB !== Sentinels.UNINITIALIZED) return valueB as T
          val typedValue = initializer!!()
          storedValue = typedValue
          // Dropping the initializer frees what it captured. The sentinel checks above keep the !!
          // from being reached a second time.
          initializer = null
          return typedValue
        }
      }
    }

  private fun writeReplace(): Any = ValueHolder(value)

  override fun toString(): String =
      if (storedValue !== Sentinels.UNINITIALIZED) value.toString() else "Lazy value not initialized yet."
}
