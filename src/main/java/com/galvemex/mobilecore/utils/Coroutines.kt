package com.galvemex.mobilecore.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

/** Work run in this context is a child of this job, on dispatcher: cancelling the job ends it */
fun Job.createCoroutineContext(dispatcher: CoroutineDispatcher): CoroutineContext = this + dispatcher

/**
 * Runs block, and after a failure runs it again, up to [times] more times. onRetry is told of each
 * failure that is retried: the attempt that failed (from 1), times, and the error. Returns the
 * first success or the last failure.
 */
suspend fun <T> retryOnFailure(
    times: Int,
    onRetry: suspend (attempt: Int, times: Int, error: Throwable) -> Unit = { _, _, _ -> },
    block: suspend () -> Result<T>,
): Result<T> {
    var attempt = 1
    while (true) {
        val result = block()
        val error = result.exceptionOrNull() ?: return result
        if (attempt > times) return result
        onRetry(attempt, times, error)
        attempt++
    }
}
