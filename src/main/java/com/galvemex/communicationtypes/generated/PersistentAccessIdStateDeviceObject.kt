/*
 * The PERSISTENT_ACCESS_ID_STATE device object: one [PersistentAccessIdState] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Holds a single PersistentAccessIdState, so deserializeFrom needs no ElementSelector and no row
 * count.
 */
public class PersistentAccessIdStateDeviceObject(value: PersistentAccessIdState) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.PERSISTENT_ACCESS_ID_STATE
    public val content: PersistentAccessIdState = value

    /**
     * Emits the four bytes of the UInt32 id in byteOrder; for example, 1 in little-endian is 01 00
     * 00 00.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Only the first four bytes are read; the default little-endian order must match how the
        // bytes were written.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): PersistentAccessIdStateDeviceObject =
            PersistentAccessIdStateDeviceObject(PersistentAccessIdState.deserializeFrom(bytes, byteOrder))
    }
}
