package com.galvemex.mobilecore

/** A remote device identified by its Bluetooth address */
data class DeviceIdentityImpl(override val address: String) : DeviceIdentity
