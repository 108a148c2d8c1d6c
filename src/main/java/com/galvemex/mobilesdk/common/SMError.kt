/*
 * The errors the SDK reports, through AsyncResult.Failure or inside an SMException. Each carries
 * its reason; description gives a readable text for logs.
 */
package com.galvemex.mobilesdk.common

import com.galvemex.mobilesdk.services.discovery.DiscoveryFailureReason

sealed class SMError {
    abstract val description: String

    data class InvalidArgument(val reason: InvalidArgumentReason) : SMError() {
        override val description get() = "Invalid argument: $reason"
    }

    data class InvalidRequest(val reason: InvalidRequestReason) : SMError() {
        override val description get() = "Invalid request: $reason"
    }

    data class DiscoveryFailure(val reason: DiscoveryFailureReason) : SMError() {
        override val description get() = "Discovery failed: $reason"
    }

    /** A device did not answer or the connection broke during an operation */
    data class CommunicationFailure(val message: String) : SMError() {
        override val description get() = "Communication failure: $message"
    }

    /** The core could not pair the device with this serial number; reason is the core's */
    data class PairingFailure(val serialNumber: String, val reason: String) : SMError() {
        override val description get() = "Pairing $serialNumber failed: $reason"
    }

    data class InternalError(val message: String) : SMError() {
        override val description get() = "Internal error: $message"
    }
}
