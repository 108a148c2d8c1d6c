package com.galvemex.mobilecore.device

import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDeviceDescriptor
import com.galvemex.mobilecore.device.connection.DeviceConnection
import com.galvemex.mobilecore.device.fragmentation.FragmentationAccess
import kotlinx.coroutines.flow.StateFlow

/** A paired hearing device of the newer Bluetooth stack, as the device repository holds it */
class Device internal constructor(
    val bluetoothAddress: String,
    val deviceDescriptor: StateFlow<StorableDeviceDescriptor>,
    val connection: DeviceConnection,
    val fragmentationAccess: FragmentationAccess,
)
