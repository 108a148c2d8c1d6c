/*
 * The AUTOMAT_CLASS_TO_SITUATION_MAPPING device object: a table of [AutomatClassToSituationMapping] rows, one per element of
 * its dimension. A response carries the rows that its ElementSelector counts, or without one as
 * many whole rows as its bytes hold.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.rowCount

public class AutomatClassToSituationMappingDeviceObject(value: Array<AutomatClassToSituationMapping>) : DeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.AUTOMAT_CLASS_TO_SITUATION_MAPPING
    public val content: Array<AutomatClassToSituationMapping> = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        content.flatMap { it.serialize(byteOrder).asList() }.toTypedArray()

    companion object {
        public fun deserializeFrom(
            bytes: Array<Byte>,
            elementSelector: ElementSelector?,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): AutomatClassToSituationMappingDeviceObject {
            val count = elementSelector.rowCount(bytes.size, AutomatClassToSituationMapping.SERIALIZED_BYTE_COUNT)
            return AutomatClassToSituationMappingDeviceObject(AutomatClassToSituationMapping.deserializeArrayFrom(bytes, count, byteOrder))
        }
    }
}
