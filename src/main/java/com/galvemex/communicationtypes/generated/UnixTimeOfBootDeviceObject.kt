/*
 * The UNIX_TIME_OF_BOOT device object: one [UnixTimeOfBoot] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Holds one UnixTimeOfBoot, a 4-byte payload made of a single UnixTime field.
 */
public class UnixTimeOfBootDeviceObject(value: UnixTimeOfBoot) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.UNIX_TIME_OF_BOOT
    public val content: UnixTimeOfBoot = value

    /**
     * The structure writes its UnixTime through the stream, so these are its bytes with nothing
     * added for the id.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Decodes the UnixTime from the first 4 bytes, little-endian by default; further bytes are
        // skipped, and the writer's byteOrder is needed.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UnixTimeOfBootDeviceObject =
            UnixTimeOfBootDeviceObject(UnixTimeOfBoot.deserializeFrom(bytes, byteOrder))
    }
}
