/*
 * Throwable that carries a pairing service failure reason inside a Result failure.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.pairing

import com.galvemex.mobilecore.PairingService

data class PairingFailedException(val reason: PairingService.PairingFailedReason): Throwable()
