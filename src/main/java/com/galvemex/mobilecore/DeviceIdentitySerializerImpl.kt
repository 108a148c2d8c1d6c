package com.galvemex.mobilecore

/** On Android the paired device handle is the Bluetooth address */
class DeviceIdentitySerializerImpl : DeviceIdentitySerializer {
    override fun serialize(identity: DeviceIdentity): String = identity.address

    override fun deserialize(handle: String): DeviceIdentity = DeviceIdentityImpl(handle)
}
