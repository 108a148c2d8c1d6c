/*
 * Builds a log label from a device: fitting side, colon, Bluetooth name, space, serial number.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection

import com.galvemex.mobilecore.Device

fun Device(device: Device): String =
    "${device.descriptor.fittingSide.name}:${device.bluetoothName} ${device.descriptor.serialNumber}"
