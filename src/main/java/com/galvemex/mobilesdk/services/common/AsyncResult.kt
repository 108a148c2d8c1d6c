/*
 * The outcome handed to the completion callback of an SDK call: the result, or the error.
 */
package com.galvemex.mobilesdk.services.common

sealed class AsyncResult<out T, out E> {
    data class Success<out T>(val result: T) : AsyncResult<T, Nothing>()

    data class Failure<out E>(val error: E) : AsyncResult<Nothing, E>()
}
