/*
 * The USAGE_LOGGING_GHOST_AUTOMAT_VOICE_DETECTION device object: one [UsageLoggingGhostAutomatVoiceDetection] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Wraps one UsageLoggingGhostAutomatVoiceDetection under its own id, separate from the plain and
 * V2 ghost automat objects.
 */
public class UsageLoggingGhostAutomatVoiceDetectionDeviceObject(value: UsageLoggingGhostAutomatVoiceDetection) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_VOICE_DETECTION
    public val content: UsageLoggingGhostAutomatVoiceDetection = value

    /**
     * Passes byteOrder through to the structure and returns its bytes unchanged, so no id or size
     * header is added here.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Builds the object from whatever UsageLoggingGhostAutomatVoiceDetection.deserializeFrom
        // reads at the start of bytes; byteOrder defaults to little-endian and must match the
        // writer's.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingGhostAutomatVoiceDetectionDeviceObject =
            UsageLoggingGhostAutomatVoiceDetectionDeviceObject(UsageLoggingGhostAutomatVoiceDetection.deserializeFrom(bytes, byteOrder))
    }
}
