/*
 * The USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE device object: one [UsageLoggingProgressiveLevelUsage] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Holds one UsageLoggingProgressiveLevelUsage: three UInt32 second counts for the low, mid and
 * high levels, 12 bytes in all.
 */
public class UsageLoggingProgressiveLevelUsageDeviceObject(value: UsageLoggingProgressiveLevelUsage) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE
    public val content: UsageLoggingProgressiveLevelUsage = value

    /**
     * Delegates to the structure, which writes low at offset 0, mid at 4 and high at 8.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Reads the 12 bytes back in the same order, little-endian unless a byteOrder is passed; a
        // longer array has its extra bytes ignored.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingProgressiveLevelUsageDeviceObject =
            UsageLoggingProgressiveLevelUsageDeviceObject(UsageLoggingProgressiveLevelUsage.deserializeFrom(bytes, byteOrder))
    }
}
