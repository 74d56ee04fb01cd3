package app.coroutines

/**
 * An event loop bound to the given thread, which D0() returns.
 */
class ThreadEventLoop(
    @JvmField val thread: Thread
) : rf.j0_2() {
    override fun D0(): Thread = thread
}
