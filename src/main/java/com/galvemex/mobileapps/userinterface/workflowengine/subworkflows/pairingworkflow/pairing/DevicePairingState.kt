/*
 * The pairing state of the device of one side: still pairing, paired, or failed, each with the
 * error code that the pairing screen shows (NONE unless it failed).
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing

import com.galvemex.mobileapps.hdpairingservices.PairingErrorCode

sealed class DevicePairingState(val errorCode: PairingErrorCode) {
    object Pairing : DevicePairingState(PairingErrorCode.NONE)
    object PairedSuccessfully : DevicePairingState(PairingErrorCode.NONE)
    class PairingFailed(errorCode: PairingErrorCode) : DevicePairingState(errorCode)
}
