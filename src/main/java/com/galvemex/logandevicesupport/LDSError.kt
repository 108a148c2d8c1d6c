/*
 * The errors the log and device support services report through LDSResult.Failure: a general
 * error with a message, or a fitting or feature error with its reason.
 */
package com.galvemex.logandevicesupport

sealed class LDSError {
    data class GeneralError(val message: String) : LDSError()
    data class FittingInfoError(val reason: FittingInfoErrorReason) : LDSError()
    data class FeatureError(val reason: FeatureErrorReason) : LDSError()
}

enum class FittingInfoErrorReason {
    NotAllSidesConnected,
    NoDataProvided,
    ProgramListError,
    // The fitting data names a program that the devices do not hold.
    UnknownProgram,
}

enum class FeatureErrorReason {
    // The values read back after a write differ from the values written.
    Mismatch,
}
