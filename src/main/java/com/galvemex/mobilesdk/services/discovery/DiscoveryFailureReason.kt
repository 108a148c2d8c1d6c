/*
 * Maps each of the core's discovery failure reasons onto one public reason of the same name. The
 * discovery service wraps these in SMError.DiscoveryFailure when a start fails.
 */
package com.galvemex.mobilesdk.services.discovery

import com.galvemex.mobilecore.DiscoveryFailedReason

sealed class DiscoveryFailureReason {
    data object BluetoothAdapterTurnedOff : DiscoveryFailureReason()

    data object InsufficientAppPermissions : DiscoveryFailureReason()

    data object BleScanError : DiscoveryFailureReason()

    /**
     * The discovery service also returns this itself, without asking the core, when start is
     * called while another start is still pending.
     */
    data object DiscoveryInProgress : DiscoveryFailureReason()

    data object PairingInProgress : DiscoveryFailureReason()

    internal companion object {
        /**
         * This when has no else branch, so a new core reason stops compilation here until it is
         * mapped.
         */
        fun from(reason: DiscoveryFailedReason): DiscoveryFailureReason = when (reason) {
            DiscoveryFailedReason.BluetoothAdapterTurnedOff -> BluetoothAdapterTurnedOff
            DiscoveryFailedReason.InsufficientAppPermissions -> InsufficientAppPermissions
            DiscoveryFailedReason.BleScanError -> BleScanError
            DiscoveryFailedReason.DiscoveryInProgress -> DiscoveryInProgress
            DiscoveryFailedReason.PairingInProgress -> PairingInProgress
        }
    }
}
