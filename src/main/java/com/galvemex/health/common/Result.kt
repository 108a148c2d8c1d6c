package com.galvemex.health.common

import com.galvemex.health.component.service.sync.HealthError

/**
 * The outcome of a health operation: a [Success] carrying its result or a [Failure] carrying the
 * error.
 */
sealed class Result<out T> {
    data class Success<out T>(val result: T) : Result<T>()

    data class Failure(val error: HealthError) : Result<Nothing>()

    /** The success case; reading it from a failure throws, so callers check [isFailure] first. */
    val success: Success<T>
        get() = this as? Success<T> ?: throw IllegalStateException("Result is a failure: $this")
}

fun Result<*>.isFailure(): Boolean = this is Result.Failure
