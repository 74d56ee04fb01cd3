/*
 * Declares a Job whose getCancellationException returns
 * java.util.concurrent.CancellationException.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import java.util.concurrent.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

interface CancellableJob: Job {
    override fun getCancellationException(): CancellationException
}
