/*
 * An object of a hearing device's object store (SAM): identified by its DeviceObjectId and
 * exchanged with the device as bytes. Generated subclasses hold the decoded content and know how to
 * serialize it; DeviceObjectId.deserialize builds them from bytes.
 */
package com.galvemex.communicationtypes.deviceobject

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.generated.DeviceObjectId

abstract class DeviceObject {
    abstract val id: DeviceObjectId

    abstract fun serialize(byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<Byte>
}
