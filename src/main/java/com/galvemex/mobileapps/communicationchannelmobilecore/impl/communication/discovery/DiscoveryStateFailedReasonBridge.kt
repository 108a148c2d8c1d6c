/*
 * Maps an SDK error to the bridge discovery failure reason that DiscoveryBridge.start returns.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery

import com.galvemex.mobileapps.communicationchannelmobilecore.DiscoveryStateFailedReasonBridge
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.discovery.DiscoveryFailureReason

internal fun SMError.toDiscoveryStateFailedReasonBridge(): DiscoveryStateFailedReasonBridge {
    // Only a DiscoveryFailure has a reason mapped one-to-one, and any other SMError yields
    // UNKNOWN. The inner when has no else branch, so a new DiscoveryFailureReason needs a case
    // here before it compiles.
    return if (this is SMError.DiscoveryFailure) {
        when(this.reason) {
            is DiscoveryFailureReason.BluetoothAdapterTurnedOff -> DiscoveryStateFailedReasonBridge.BLUETOOTH_ADAPTER_TURNED_OFF
            is DiscoveryFailureReason.InsufficientAppPermissions -> DiscoveryStateFailedReasonBridge.INSUFFICIENT_APP_PERMISSIONS
            is DiscoveryFailureReason.BleScanError -> DiscoveryStateFailedReasonBridge.BLE_SCAN_ERROR
            is DiscoveryFailureReason.DiscoveryInProgress -> DiscoveryStateFailedReasonBridge.DISCOVERY_IN_PROGRESS
            is DiscoveryFailureReason.PairingInProgress -> DiscoveryStateFailedReasonBridge.PAIRING_IN_PROGRESS
        }
    } else {
        DiscoveryStateFailedReasonBridge.UNKNOWN
    }
}
