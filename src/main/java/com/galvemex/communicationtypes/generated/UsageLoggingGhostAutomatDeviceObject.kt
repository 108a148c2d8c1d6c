/*
 * The USAGE_LOGGING_GHOST_AUTOMAT device object: one [UsageLoggingGhostAutomat] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Carries one UsageLoggingGhostAutomat, four UInt32 second counters that make a 16-byte payload.
 */
public class UsageLoggingGhostAutomatDeviceObject(value: UsageLoggingGhostAutomat) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT
    public val content: UsageLoggingGhostAutomat = value

    /**
     * Writes quiet, speech, noise and music in that order, 4 bytes each, so music starts at offset
     * 12.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Decodes the 16 bytes back into the four counters, little-endian unless another byteOrder
        // is given; trailing bytes are ignored.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingGhostAutomatDeviceObject =
            UsageLoggingGhostAutomatDeviceObject(UsageLoggingGhostAutomat.deserializeFrom(bytes, byteOrder))
    }
}
