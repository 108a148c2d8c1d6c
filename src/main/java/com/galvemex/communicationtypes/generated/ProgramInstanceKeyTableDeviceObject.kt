/*
 * The PROGRAM_INSTANCE_KEY_TABLE device object: a table of [ProgramInstanceKey] rows, one per element of
 * its dimension. A response carries the rows that its ElementSelector counts, or without one as
 * many whole rows as its bytes hold.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.rowCount

public class ProgramInstanceKeyTableDeviceObject(value: Array<ProgramInstanceKey>) : DeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE
    public val content: Array<ProgramInstanceKey> = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        content.flatMap { it.serialize(byteOrder).asList() }.toTypedArray()

    companion object {
        public fun deserializeFrom(
            bytes: Array<Byte>,
            elementSelector: ElementSelector?,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): ProgramInstanceKeyTableDeviceObject {
            val count = elementSelector.rowCount(bytes.size, ProgramInstanceKey.SERIALIZED_BYTE_COUNT)
            return ProgramInstanceKeyTableDeviceObject(ProgramInstanceKey.deserializeArrayFrom(bytes, count, byteOrder))
        }
    }
}
