/*
 * The DATA_LOGGING_DEVICE device object: one [DataLoggingDevice] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Wraps one DataLoggingDevice under the DATA_LOGGING_DEVICE id. Its wire form is the 4-byte UInt32
 * of total seconds, which serialize returns unchanged.
 */
public class DataLoggingDeviceDeviceObject(value: DataLoggingDevice) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_DEVICE
    public val content: DataLoggingDevice = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Reads the first 4 bytes into a Long, which can hold the whole unsigned 32-bit range, and
        // ignores any extra bytes.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingDeviceDeviceObject =
            DataLoggingDeviceDeviceObject(DataLoggingDevice.deserializeFrom(bytes, byteOrder))
    }
}
