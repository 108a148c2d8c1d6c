/*
 * The outcome handed to the completions of the log and device support services.
 */
package com.galvemex.logandevicesupport.features.common

import com.galvemex.logandevicesupport.LDSError

sealed class LDSResult<out T> {
    data class Success<out T>(val value: T) : LDSResult<T>()
    data class Failure(val error: LDSError) : LDSResult<Nothing>()
}
