/*
 * Converts the core library's discovery failure reasons into bridge enum values, one bridge value
 * for each of the five listed reasons.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.discovery

import com.galvemex.mobileapps.deviceabstractionmobilecore.DiscoveryStateFailedReasonBridge
import com.galvemex.mobilecore.DiscoveryFailedReason

internal fun DiscoveryStateFailedReasonBridge(
    value: DiscoveryFailedReason?
    ): DiscoveryStateFailedReasonBridge =
    if (value == null) {
        // A null reason maps to UNKNOWN, the same value start returns after a timeout.
        DiscoveryStateFailedReasonBridge.UNKNOWN
    } else
        when (value) {
            DiscoveryFailedReason.BluetoothAdapterTurnedOff -> DiscoveryStateFailedReasonBridge.BLUETOOTH_ADAPTER_TURNED_OFF
            DiscoveryFailedReason.InsufficientAppPermissions -> DiscoveryStateFailedReasonBridge.INSUFFICIENT_APP_PERMISSIONS
            DiscoveryFailedReason.BleScanError -> DiscoveryStateFailedReasonBridge.BLE_SCAN_ERROR
            DiscoveryFailedReason.DiscoveryInProgress -> DiscoveryStateFailedReasonBridge.DISCOVERY_IN_PROGRESS
            DiscoveryFailedReason.PairingInProgress -> DiscoveryStateFailedReasonBridge.PAIRING_IN_PROGRESS
        }
