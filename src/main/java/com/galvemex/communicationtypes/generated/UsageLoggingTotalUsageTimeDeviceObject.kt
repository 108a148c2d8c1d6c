/*
 * The USAGE_LOGGING_TOTAL_USAGE_TIME device object: one [UsageLoggingTotalUsageTime] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Wraps one UsageLoggingTotalUsageTime as a singular device object; serialize emits only its
 * 4-byte seconds count, without the id.
 */
public class UsageLoggingTotalUsageTimeDeviceObject(value: UsageLoggingTotalUsageTime) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_TOTAL_USAGE_TIME
    public val content: UsageLoggingTotalUsageTime = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Reads the unsigned 32-bit seconds from the first four bytes; for example, the bytes 10
        // 0E 00 00 read little-endian give 3600. Later bytes are ignored.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingTotalUsageTimeDeviceObject =
            UsageLoggingTotalUsageTimeDeviceObject(UsageLoggingTotalUsageTime.deserializeFrom(bytes, byteOrder))
    }
}
