/*
 * Four error kinds, three of them with a reason type nested here; because the hierarchy is sealed
 * and the reasons are sealed or enums, a when over any of them needs no else branch.
 */
package com.galvemex.health.component.service.sync

/**
 * Errors that the health operations return instead of throwing.
 */
sealed class HealthError {
    data class InvalidArgument(val reason: InvalidArgumentReason) : HealthError()

    data class InvalidRequest(val reason: InvalidRequestReason) : HealthError()

    data class AnalyticsLoggingFailure(val reason: AnalyticsLoggingFailureReason) : HealthError()

    /**
     * The only case that carries free text instead of a typed reason.
     */
    data class InternalFailure(val message: String) : HealthError()

    sealed class InvalidArgumentReason {
        data class OutOfRange(val message: String) : InvalidArgumentReason()
    }

    enum class InvalidRequestReason { Unsupported }

    enum class AnalyticsLoggingFailureReason { LoggingDisabled }
}
