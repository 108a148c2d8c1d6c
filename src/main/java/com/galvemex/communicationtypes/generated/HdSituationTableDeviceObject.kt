/*
 * The HD_SITUATION_TABLE device object: a table of [HdSituation] rows, one per element of
 * its dimension. A response carries the rows that its ElementSelector counts, or without one as
 * many whole rows as its bytes hold.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.rowCount

public class HdSituationTableDeviceObject(value: Array<HdSituation>) : DeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.HD_SITUATION_TABLE
    public val content: Array<HdSituation> = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        content.flatMap { it.serialize(byteOrder).asList() }.toTypedArray()

    companion object {
        public fun deserializeFrom(
            bytes: Array<Byte>,
            elementSelector: ElementSelector?,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): HdSituationTableDeviceObject {
            val count = elementSelector.rowCount(bytes.size, HdSituation.SERIALIZED_BYTE_COUNT)
            return HdSituationTableDeviceObject(HdSituation.deserializeArrayFrom(bytes, count, byteOrder))
        }
    }
}
