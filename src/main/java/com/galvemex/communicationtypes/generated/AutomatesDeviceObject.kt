/*
 * The AUTOMATES device object: a table of [Automat] rows, one per element of
 * its dimension. A response carries the rows that its ElementSelector counts, or without one as
 * many whole rows as its bytes hold.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.rowCount

public class AutomatesDeviceObject(value: Array<Automat>) : DeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.AUTOMATES
    public val content: Array<Automat> = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        content.flatMap { it.serialize(byteOrder).asList() }.toTypedArray()

    companion object {
        public fun deserializeFrom(
            bytes: Array<Byte>,
            elementSelector: ElementSelector?,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): AutomatesDeviceObject {
            val count = elementSelector.rowCount(bytes.size, Automat.SERIALIZED_BYTE_COUNT)
            return AutomatesDeviceObject(Automat.deserializeArrayFrom(bytes, count, byteOrder))
        }
    }
}
