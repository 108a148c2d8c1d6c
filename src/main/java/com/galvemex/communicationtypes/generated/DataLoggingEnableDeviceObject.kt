/*
 * The DATA_LOGGING_ENABLE device object: one [DataLoggingEnable] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Wraps one DataLoggingEnable under the DATA_LOGGING_ENABLE id. Its wire form is a single Bool
 * byte, so byteOrder makes no difference to it.
 */
public class DataLoggingEnableDeviceObject(value: DataLoggingEnable) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_ENABLE
    public val content: DataLoggingEnable = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Reads only the first byte as the logging flag, and a longer buffer is accepted with its
        // tail ignored.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingEnableDeviceObject =
            DataLoggingEnableDeviceObject(DataLoggingEnable.deserializeFrom(bytes, byteOrder))
    }
}
