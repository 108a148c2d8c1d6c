/*
 * The DATA_LOGGING_USER device object: one [DataLoggingUser] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Wraps one DataLoggingUser under the DATA_LOGGING_USER id. Serialize returns its 8 bytes: the
 * UInt32 volume-change count followed by the UInt32 program-change count.
 */
public class DataLoggingUserDeviceObject(value: DataLoggingUser) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_USER
    public val content: DataLoggingUser = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Bytes 0-3 become volumeChanges and bytes 4-7 become programChanges, and any further
        // bytes are ignored.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingUserDeviceObject =
            DataLoggingUserDeviceObject(DataLoggingUser.deserializeFrom(bytes, byteOrder))
    }
}
