/*
 * Holds a volatile int, _resumed, starting at 0, so that the shared RESUMED_UPDATER can change it
 * atomically with compare-and-set.
 */
package app.coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class ResumeGuard protected constructor() : rf.j_2(null) {
    companion object {
        @JvmField
        val RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumeGuard::class.java, "_resumed")
    }

    @Volatile
    private var _resumed: Int = 0
}
