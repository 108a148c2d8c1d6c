/*
 * The DATA_LOGGING_ACCLIMATIZATION device object: one [DataLoggingAcclimatization] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Wraps one DataLoggingAcclimatization under the DATA_LOGGING_ACCLIMATIZATION id. Its wire form is
 * a single 2-byte UInt16 of hours, which serialize returns as it is.
 */
public class DataLoggingAcclimatizationDeviceObject(value: DataLoggingAcclimatization) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_ACCLIMATIZATION
    public val content: DataLoggingAcclimatization = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Only the first 2 bytes are read and any further bytes are ignored, so a longer buffer
        // still yields exactly one value.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingAcclimatizationDeviceObject =
            DataLoggingAcclimatizationDeviceObject(DataLoggingAcclimatization.deserializeFrom(bytes, byteOrder))
    }
}
