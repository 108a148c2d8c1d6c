/*
 * The SERVER_LOCK_ACTION device object: one [ServerLockAction] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * Wraps exactly one ServerLockAction under the SERVER_LOCK_ACTION id; unlike the table device
 * objects, it extends SingularDeviceObject and holds no array.
 */
public class ServerLockActionDeviceObject(value: ServerLockAction) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.SERVER_LOCK_ACTION
    public val content: ServerLockAction = value

    /**
     * Delegates wholly to the structure, so the object's bytes are the structure's bytes with no
     * id or length prefix.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Uses little-endian unless a byteOrder is passed, and that order must match the one the
        // bytes were written in.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ServerLockActionDeviceObject =
            ServerLockActionDeviceObject(ServerLockAction.deserializeFrom(bytes, byteOrder))
    }
}
