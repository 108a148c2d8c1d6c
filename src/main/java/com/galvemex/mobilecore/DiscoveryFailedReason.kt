/*
 * Reasons a device discovery can fail, from Bluetooth state to conflicting operations.
 */
package com.galvemex.mobilecore

enum class DiscoveryFailedReason {
    BluetoothAdapterTurnedOff,
    InsufficientAppPermissions,
    BleScanError,
    DiscoveryInProgress,
    PairingInProgress
}
