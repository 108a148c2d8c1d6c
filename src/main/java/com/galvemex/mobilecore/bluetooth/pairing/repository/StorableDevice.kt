package com.galvemex.mobilecore.bluetooth.pairing.repository

import com.galvemex.mobilecore.DevicePrivateLabel
import com.galvemex.mobilecore.device.descriptor.descriptors.SerialNumber

/** What the device repository keeps of a paired device: what it advertised and where it is reached */
data class StorableDevice(val deviceDescriptor: StorableDeviceDescriptor, val bluetoothAddress: String)

data class StorableDeviceDescriptor(val serialNumber: SerialNumber, val privateLabel: DevicePrivateLabel)
