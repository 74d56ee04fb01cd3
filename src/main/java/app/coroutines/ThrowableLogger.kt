/*
 * A Unit-result coroutine that always passes true for initParentJob and forwards active. Its
 * handleJobException sends every exception to handleCoroutineException with this coroutine's
 * context. It returns true so that each exception counts as handled there.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

open class ThrowableLogger(
    context: CoroutineContext,
    active: Boolean
) : AbstractCoroutine<Unit>(context, true, active) {
    final override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(this.context, exception)
        return true
    }
}
