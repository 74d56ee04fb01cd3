/*
 * Creates threads that all share one fixed name, with daemon status set by the constructor flag.
 */
package network.call

import java.util.concurrent.ThreadFactory

class NamedDaemonThreadFactory(
        private val threadName: String,
        private val daemon: Boolean
) : ThreadFactory {

    override fun newThread(r: Runnable?): Thread {
        val t = Thread(r, threadName)
        t.isDaemon = daemon
        return t
    }
}
