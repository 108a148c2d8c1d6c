package com.galvemex.mobilecore

interface Device : ConnectionManager, ObjectReader, ObjectWriter, ObjectNotifier, FittingChannel, FileReader, FileWriter, FirmwareUpdate {
    /**
     * The format depends on the platform, so treat it as an opaque string.
     */
    val pairedDeviceHandle: String // BT MAC address or iOS Peripheral CBUUID

    val bluetoothName: String // BLE device name

    val descriptor: DeviceDescriptor

    fun reboot()

    /** Whether the device's link is up, whichever client holds it */
    val isConnected: Boolean

    /** Blocks until the device answered: its link's signal strength in dBm, or null when it is not connected or did not answer */
    fun readRssi(): Int?
}
