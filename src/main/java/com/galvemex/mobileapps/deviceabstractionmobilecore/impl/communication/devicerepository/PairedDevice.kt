/*
 * Wraps a device rebuilt from a serialized handle together with its fitting side, and keeps the
 * raw handle bytes so that two instances are equal exactly when their handle bytes match.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.devicerepository

import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DeviceSerializer
import com.galvemex.mobilecore.HDSide
import com.galvemex.mobilecore.MobileCoreController

/**
 * Represents the so far paired device.
 */
class PairedDevice private constructor(private val serializedHandle: ByteArray,
                                       val device: Device,
                                       val side: HDSide) {

    companion object {
        /**
         * Creates a PairedDevice from the [serializedHandle].
         * @return the new device or null in case of problems with de-serialization
         */
        operator fun invoke(serializedHandle: ByteArray): PairedDevice? {

            // The handle bytes are decoded as UTF-8 text and passed to the shared core
            // controller's serializer; a null result means the handle could not be deserialized,
            // and the factory then returns null.
            val deserializedDevice = DeviceSerializer.SerializedDevice(serializedHandle.toString(Charsets.UTF_8)).let {
                MobileCoreController.sharedInstance.deviceSerializer.deserialize(it)
            }

            return deserializedDevice?.let {
                PairedDevice(serializedHandle, it, it.descriptor.fittingSide)
            }
        }
    }

    /**
     * Equality compares the handle contents byte by byte and ignores the device and the side; null
     * or any object that is not a PairedDevice gives false.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? PairedDevice)?.let {
            serializedHandle.contentEquals(it.serializedHandle)
        } ?: false
    }
}
