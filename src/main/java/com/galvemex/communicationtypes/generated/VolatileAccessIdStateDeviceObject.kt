/*
 * The VOLATILE_ACCESS_ID_STATE device object: one [VolatileAccessIdState] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Wraps one VolatileAccessIdState as a singular device object; serialize emits only the 4-byte
 * access id, without the device object id.
 */
public class VolatileAccessIdStateDeviceObject(value: VolatileAccessIdState) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.VOLATILE_ACCESS_ID_STATE
    public val content: VolatileAccessIdState = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Decodes the 32-bit access id from the first four bytes, little-endian unless byteOrder
        // says otherwise; any bytes after them are ignored.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): VolatileAccessIdStateDeviceObject =
            VolatileAccessIdStateDeviceObject(VolatileAccessIdState.deserializeFrom(bytes, byteOrder))
    }
}
