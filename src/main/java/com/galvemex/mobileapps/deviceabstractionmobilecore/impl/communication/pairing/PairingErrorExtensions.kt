/*
 * Builds a core PairingError from a serial number and a service failure reason, converting the
 * reason through PairingErrorReason.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.pairing

import com.galvemex.mobileapps.deviceabstractionmobilecore.PairingError
import com.galvemex.mobilecore.PairingService

fun PairingError(serialNumber: String, error: PairingService.PairingFailedReason): PairingError = PairingError(
    serialNumber,
    PairingErrorReason(error),
)
