/*
 * Resumes a continuation when the task runs. run unwraps the uf.d_2 delegate and switches the
 * context using its C value. It then resumes the inner continuation with one of three things: the
 * success value, the exceptional result, or the job's cancellation cause. Subclasses supply
 * continuation() and takeState(), and may override exceptionalResult, getSuccessfulResult and
 * onCancellation to decode that state. A throwable from this path, and one from the task context's
 * a() call that always follows, both end in handleFatalException.
 */
package app.coroutines

import java.util.concurrent.CancellationException

abstract class DispatchedTask<in T> : vf.g_2() {
    @JvmField
    var resumeMode: Int = -1

    abstract fun continuation(): cf.d_2<T>

    internal abstract fun takeState(): Any?
    open fun onCancellation(state: Any?, cause: CancellationException?) {}
    /**
     * Only an rf.j_2 state counts as exceptional, and its a field is the result. Any other state,
     * null included, gives null and is treated as success.
     */
    open fun exceptionalResult(state: Any?): Throwable? = (state as? rf.j_2)?.a

    @Suppress("UNCHECKED_CAST")
    internal open fun <T> getSuccessfulResult(state: Any?): T = state as T
    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        // With both null nothing is reported, which also keeps the later cause!! from failing.
        // With both set, they are passed together to b0.a_2.c and the first one becomes the cause.
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            b0.a_2.c(exception, finallyException)
        }
        val cause = exception ?: finallyException
        val reason = rf.x_2("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        e.a_2.e(continuation().context, reason)
    }

    final override fun run() {
        val taskContext = this.x
        var fatalException: Any?
        try {
            val delegate = continuation() as uf.d_2?
            val continuation = delegate!!.A
            val context = continuation.context
            val oldState = uf.r_2.b(context, delegate.C)
            val undispatched = if (oldState !== uf.r_2.a_5) jf.g_2.f(continuation, context) else null
            try {
                val jobContext = continuation.context
                val state = takeState()
                val exception = exceptionalResult(state)
                // The job is looked up only on success in resume modes 1 or 2. If it is no longer
                // active, onCancellation sees the state and the cause, and the continuation gets
                // that cause instead of the value.
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) {
                    jobContext.a(rf.q0_2.a_2.w)
                } else null
                if (job != null && !job.b()) {
                    val cause = job.z()
                    onCancellation(state, cause)
                    continuation.e(androidx.activity.l_2.q(cause))
                } else {
                    if (exception != null){
                        continuation.e(androidx.activity.l_2.q(exception))
                    } else{
                        continuation.e(getSuccessfulResult<Any>(state))
                    }
                }
            } finally {
                // an undispatched completion ends in a NullPointerException
                if (undispatched != null) throw NullPointerException()
                uf.r_2.a(context, oldState)
            }
        } catch (exception: Throwable) {
            // taskContext.a() still runs after a failure. Its own throwable is captured as a value
            // rather than thrown, so both throwables reach handleFatalException together, and the
            // return keeps a() from running twice.
            fatalException = try{
                taskContext.a()
                ze.k_2.a
            } catch (e: Throwable) {
                androidx.activity.l_2.q(e)
            }
            handleFatalException(exception, ze.g_2.a(fatalException))
            return
        }
        fatalException = try {
            taskContext.a()
            ze.k_2.a
        } catch (e: Throwable) {
            androidx.activity.l_2.q(e)
        }
        handleFatalException(null, ze.g_2.a(fatalException))
    }
}
