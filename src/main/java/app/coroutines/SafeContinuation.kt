/*
 * Allows only one resume through K, which h also delegates to. It uses an int _decision that is
 * changed with compare-and-set through a shared field updater.
 */
package app.coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal class SafeContinuation<T> : uf.p_2<T>() {
    @Volatile
    private var _decision = 0

    companion object {
        @JvmField
        val DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            SafeContinuation::class.java, "_decision"
        )
    }

    override fun h(value: Any?) = K(value)
    override fun K(value: Any?) {
        // 0 is still open and is moved to 2 here; 1 leads to the fallback below
        while (true) {
            val decision = _decision
            if (decision != 0) {
                // Any value other than 0 or 1, such as 2 after an earlier resume, makes a second
                // resume throw IllegalStateException.
                if (decision != 1) throw IllegalStateException("Already resumed")
                break
            }
            // A failed compare-and-set means another thread changed _decision, so the loop reads
            // it again instead of overwriting it.
            if (DECISION_UPDATER.compareAndSet(this, 0, 2)) return
        }
        b0.a_2.m(null)
        throw NullPointerException()
    }
}
