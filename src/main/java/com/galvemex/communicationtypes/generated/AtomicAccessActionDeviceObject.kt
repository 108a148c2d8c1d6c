/*
 * The ATOMIC_ACCESS_ACTION device object: one [AtomicAccessAction] structure.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

/**
 * The serialized bytes carry no object id. The receiver learns which object they belong to only
 * through id, here ATOMIC_ACCESS_ACTION.
 */
public class AtomicAccessActionDeviceObject(value: AtomicAccessAction) : SingularDeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.ATOMIC_ACCESS_ACTION
    public val content: AtomicAccessAction = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)

    companion object {
        // Reads the first 9 bytes and ignores any after them. Fewer bytes make the stream throw,
        // and an action byte other than 0 or 1 makes AaActionType.createFromValue throw.
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): AtomicAccessActionDeviceObject =
            AtomicAccessActionDeviceObject(AtomicAccessAction.deserializeFrom(bytes, byteOrder))
    }
}
