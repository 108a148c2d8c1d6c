/*
 * The USAGE_LOGGING_ACCLIMATIZATION_V2 device object: one [UsageLoggingAcclimatizationV2] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Wraps one UsageLoggingAcclimatizationV2, whose only field is the input gain offset scaling
 * stored as a 4-byte Float32.
 */
public class UsageLoggingAcclimatizationV2DeviceObject(value: UsageLoggingAcclimatizationV2) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2
    public val content: UsageLoggingAcclimatizationV2 = value

    /**
     * Delegates to the structure; the object id selects this class but is not written into the
     * bytes.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Reads a Float32 from the first 4 bytes, little-endian unless byteOrder says otherwise,
        // and wraps it; the value is passed through as read, with no check that it lies between 0
        // and 1.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingAcclimatizationV2DeviceObject =
            UsageLoggingAcclimatizationV2DeviceObject(UsageLoggingAcclimatizationV2.deserializeFrom(bytes, byteOrder))
    }
}
