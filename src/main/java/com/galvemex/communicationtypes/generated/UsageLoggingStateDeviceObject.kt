/*
 * The USAGE_LOGGING_STATE device object: one [UsageLoggingStateBox] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Wraps one UsageLoggingStateBox as a singular device object; serialize emits just its single
 * state byte, without the id.
 */
public class UsageLoggingStateDeviceObject(value: UsageLoggingStateBox) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_STATE
    public val content: UsageLoggingStateBox = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Only the first byte is read; a value other than 0 or 1 makes
        // UsageLoggingState.createFromValue throw IllegalArgumentException, so no object is built.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingStateDeviceObject =
            UsageLoggingStateDeviceObject(UsageLoggingStateBox.deserializeFrom(bytes, byteOrder))
    }
}
