/*
 * The USAGE_LOGGING_GHOST_AUTOMAT_V2 device object: one [UsageLoggingAmbientLevels] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Pairs the USAGE_LOGGING_GHOST_AUTOMAT_V2 id with a UsageLoggingAmbientLevels structure rather
 * than a UsageLoggingGhostAutomat, so the two ids use different payload types.
 */
public class UsageLoggingGhostAutomatV2DeviceObject(value: UsageLoggingAmbientLevels) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_V2
    public val content: UsageLoggingAmbientLevels = value

    /**
     * Bytes come straight from UsageLoggingAmbientLevels.serialize with the given byteOrder.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Parsing is left to UsageLoggingAmbientLevels.deserializeFrom, little-endian by default,
        // so its length rules apply here.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingGhostAutomatV2DeviceObject =
            UsageLoggingGhostAutomatV2DeviceObject(UsageLoggingAmbientLevels.deserializeFrom(bytes, byteOrder))
    }
}
