/*
 * The BOOT_CYCLE_ID device object: one [BootCycleId] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

public class BootCycleIdDeviceObject(value: BootCycleId) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.BOOT_CYCLE_ID
    public val content: BootCycleId = value

    /**
     * Yields exactly the 4 counter bytes with no id or header. For example, boot cycle 5 in little
     * endian gives [5, 0, 0, 0], and in big endian gives [0, 0, 0, 5].
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Needs at least 4 bytes, otherwise the stream throws IllegalArgumentException. Bytes
        // after the fourth are ignored.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BootCycleIdDeviceObject =
            BootCycleIdDeviceObject(BootCycleId.deserializeFrom(bytes, byteOrder))
    }
}
