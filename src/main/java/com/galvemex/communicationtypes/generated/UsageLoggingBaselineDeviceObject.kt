/*
 * The USAGE_LOGGING_BASELINE device object: one [UsageLoggingBaseline] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Holds one UsageLoggingBaseline, an 8-byte payload with the logging start UnixTime first and the
 * UInt32 seconds of operation after it.
 */
public class UsageLoggingBaselineDeviceObject(value: UsageLoggingBaseline) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_BASELINE
    public val content: UsageLoggingBaseline = value

    /**
     * Field order comes from the structure, so changing it there changes this object's bytes too.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Little-endian by default; only the first 8 bytes are read, and both fields use the same
        // byteOrder.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingBaselineDeviceObject =
            UsageLoggingBaselineDeviceObject(UsageLoggingBaseline.deserializeFrom(bytes, byteOrder))
    }
}
