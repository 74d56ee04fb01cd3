/*
 * Maps DefaultDispatcher to kotlinx Default and UnconfinedDispatcher to kotlinx IO.
 */
package app.coroutines

object Dispatchers {
    @JvmField val DefaultDispatcher = kotlinx.coroutines.Dispatchers.Default

    @JvmField val UnconfinedDispatcher = kotlinx.coroutines.Dispatchers.IO

}
