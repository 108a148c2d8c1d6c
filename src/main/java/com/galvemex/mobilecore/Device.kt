package com.galvemex.mobilecore

interface Device : ConnectionManager, ObjectReader, ObjectWriter, ObjectNotifier, FittingChannel, FileReader, FileWriter, FirmwareUpdate {
    /**
     * The format depends on the platform, so treat it as an opaque string.
     */
    val pairedDeviceHandle: String // BT MAC address or iOS Peripheral CBUUID

    val bluetoothName: String // BLE device name

    val descriptor: DeviceDescriptor

    fun reboot()
}
