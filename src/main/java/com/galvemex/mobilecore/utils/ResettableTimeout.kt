package com.galvemex.mobilecore.utils

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** The wait ran out */
class ResetTimeoutError(cause: Throwable? = null) : Exception("Timed out", cause)

/** A timeout of no time at all fails at once */
class ResettableTimeoutImmediatelyError : Exception("Timeout is not positive")

/**
 * Bounds a wait: each withResettableTimeout call gets the full timeout anew. A wait that runs out
 * gives a failure holding ResetTimeoutError; a timeout that is not positive throws at once.
 */
class ResettableTimeout(private val timeout: Duration) {
    @Inject
    constructor() : this(5.seconds)

    suspend fun <T> withResettableTimeout(block: suspend () -> T): Result<T> {
        if (!timeout.isPositive()) throw ResettableTimeoutImmediatelyError()
        return try {
            Result.success(withTimeout(timeout) { block() })
        } catch (e: TimeoutCancellationException) {
            Result.failure(ResetTimeoutError(e))
        }
    }
}
