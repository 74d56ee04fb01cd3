/*
 * Forwards completion callbacks for a child. f casts its reason to Throwable? and passes it to o,
 * which ignores it and hands p() to the stored job's c method.
 */
package app.coroutines

import java.util.concurrent.CancellationException

class ChildCompletion(
    job: rf.v0_2
) : rf.s0_2(), ChildJobHandle {
    @JvmField
    val job: rf.h_2 = job

    override fun f(reason: Any?): Any? {
        o(reason as Throwable?)
        return ze.k_2.a
    }

    override fun childCancelled(cause: Throwable): Boolean {
        val parent = p()
        // Any CancellationException counts as handled at once. Otherwise both parent calls must
        // return true, and o() runs only when i(cause) returned true.
        return cause is CancellationException || parent.i(cause) && parent.o()
    }

    override fun o(cause: Throwable?) {
        job.c(p())
    }
}
