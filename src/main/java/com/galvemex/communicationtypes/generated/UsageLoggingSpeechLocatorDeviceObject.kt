/*
 * The USAGE_LOGGING_SPEECH_LOCATOR device object: one [UsageLoggingSpeechLocator] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Wraps one UsageLoggingSpeechLocator as a singular device object; serialize emits only the
 * structure's 16 bytes, without the id.
 */
public class UsageLoggingSpeechLocatorDeviceObject(value: UsageLoggingSpeechLocator) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_SPEECH_LOCATOR
    public val content: UsageLoggingSpeechLocator = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Decodes from the start of bytes in the order front, back, left, right; bytes past the
        // 16th are ignored, and little-endian is the default.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingSpeechLocatorDeviceObject =
            UsageLoggingSpeechLocatorDeviceObject(UsageLoggingSpeechLocator.deserializeFrom(bytes, byteOrder))
    }
}
