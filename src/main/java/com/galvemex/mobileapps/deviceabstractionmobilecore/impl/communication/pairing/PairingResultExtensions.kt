/*
 * Overloaded factory functions that build a core PairingResult holding either a PairingError or a
 * paired-device handle, never both.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.pairing

import com.galvemex.mobileapps.deviceabstractionmobilecore.PairedDeviceHandleBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.PairingError
import com.galvemex.mobileapps.deviceabstractionmobilecore.PairingErrorReason
import com.galvemex.mobileapps.deviceabstractionmobilecore.PairingResult
import com.galvemex.mobilecore.PairingService

/**
 * Only PairingFailedException keeps its reason; any other Throwable becomes UNKNOWN with the given
 * serial number.
 */
fun PairingResult(error: Throwable, serialNumber: String): PairingResult = when (error) {
    is PairingFailedException -> PairingResult(
        PairingError(
            serialNumber,
            error.reason
        ),
        null
    )
    else -> PairingResult(
        PairingError(
            serialNumber,
            PairingErrorReason.UNKNOWN
        ),
        null
    )
}

/**
 * Callers without a serial number, such as the null-descriptor and unknown-device paths, rely on
 * the default.
 */
fun PairingResult(error: PairingService.PairingFailedReason, serialNumber: String = ""): PairingResult = PairingResult(
    PairingError(
        serialNumber,
        error
    ),
    null
)


fun PairingResult(handle: ByteArray): PairingResult = PairingResult(
    null,
    PairedDeviceHandleBridge(handle)
)
