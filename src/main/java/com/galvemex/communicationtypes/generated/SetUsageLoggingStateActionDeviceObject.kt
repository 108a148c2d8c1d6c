/*
 * The SET_USAGE_LOGGING_STATE_ACTION device object: one [UsageLoggingStateBox] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Holds one UsageLoggingStateBox as the payload for SET_USAGE_LOGGING_STATE_ACTION; the id is
 * fixed per class and is not part of the serialized bytes.
 */
public class SetUsageLoggingStateActionDeviceObject(value: UsageLoggingStateBox) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.SET_USAGE_LOGGING_STATE_ACTION
    public val content: UsageLoggingStateBox = value

    /**
     * Output is exactly what UsageLoggingStateBox.serialize returns for the same byteOrder.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Parses the box from the start of bytes, little-endian by default, and wraps it;
        // serialize and this method round-trip only when both sides use the same byteOrder.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): SetUsageLoggingStateActionDeviceObject =
            SetUsageLoggingStateActionDeviceObject(UsageLoggingStateBox.deserializeFrom(bytes, byteOrder))
    }
}
