package app.coroutines

/**
 * Keeps one rf.i0_2 per thread in a ThreadLocal. Each thread's slot is empty until that thread
 * sets it.
 */
object ThreadLocalEventLoop {
    @JvmField
    val threadLocalEventLoop: ThreadLocal<rf.i0_2> = ThreadLocal()
}
