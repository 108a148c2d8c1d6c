/*
 * The DATA_LOGGING_GHOST_AUTOMAT_USAGE device object: one [DataLoggingGhostAutomatUsage] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Wraps one DataLoggingGhostAutomatUsage under the DATA_LOGGING_GHOST_AUTOMAT_USAGE id. Serialize
 * returns its 16 bytes: four UInt32 second counts in the order quiet, speech, noise, music.
 */
public class DataLoggingGhostAutomatUsageDeviceObject(value: DataLoggingGhostAutomatUsage) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_GHOST_AUTOMAT_USAGE
    public val content: DataLoggingGhostAutomatUsage = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Reads the four counts from bytes 0-3, 4-7, 8-11 and 12-15 in that order, and anything
        // after byte 15 is ignored.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingGhostAutomatUsageDeviceObject =
            DataLoggingGhostAutomatUsageDeviceObject(DataLoggingGhostAutomatUsage.deserializeFrom(bytes, byteOrder))
    }
}
