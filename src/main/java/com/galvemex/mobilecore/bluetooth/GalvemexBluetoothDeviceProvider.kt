package com.galvemex.mobilecore.bluetooth

/** The phone's Bluetooth stack: the BLE device at an address, null when it knows none there */
fun interface GalvemexBluetoothDeviceProvider {
    fun getDevice(bluetoothAddress: String): GalvemexBluetoothDevice?
}
