/*
 * Whether Bluetooth Classic pairing is switched on; any nonzero byte reads ACTIVE.
 */
package com.galvemex.mobilesdk.services.configuration.bluetoothclassicpairingconfiguration

enum class BluetoothClassicPairingActivationState {
    ACTIVE,
    INACTIVE,
}
