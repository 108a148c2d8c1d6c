package com.galvemex.mobilecore

/** Stores a paired device as text and brings it back */
interface DeviceSerializer {
    data class SerializedDevice(val data: String)

    fun serialize(device: Device): SerializedDevice

    /** Null when the text is no serialized device */
    fun deserialize(handle: SerializedDevice): Device?
}
