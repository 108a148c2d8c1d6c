/*
 * Whether the devices can be paired over Bluetooth Classic (for calls and media) besides BLE.
 */
package com.galvemex.mobilesdk.services.configuration.bluetoothclassicpairingavailability

enum class BluetoothClassicPairingState {
    AVAILABLE,
    NOT_AVAILABLE,
}
