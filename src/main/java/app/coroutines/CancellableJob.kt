package app.coroutines

import java.util.concurrent.CancellationException

/**
 * Adds access to a CancellationException on top of rf.q0_2.
 */
interface CancellableJob: rf.q0_2 {
    fun getCancellationException(): CancellationException
}
