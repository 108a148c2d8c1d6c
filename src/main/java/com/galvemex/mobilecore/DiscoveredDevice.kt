package com.galvemex.mobilecore

/** A device seen by the discovery; equal devices are one key of the discovered map */
data class DiscoveredDevice(val bluetoothName: String, val descriptor: DeviceDescriptor)
