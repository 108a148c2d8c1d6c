/*
 * The HD_SCENARIO_CONTEXT_TABLE device object: a table of [HdScenarioContext] rows, one per element of
 * its dimension. A response carries the rows that its ElementSelector counts, or without one as
 * many whole rows as its bytes hold.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.rowCount

public class HdScenarioContextTableDeviceObject(value: Array<HdScenarioContext>) : DeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE
    public val content: Array<HdScenarioContext> = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        content.flatMap { it.serialize(byteOrder).asList() }.toTypedArray()

    companion object {
        public fun deserializeFrom(
            bytes: Array<Byte>,
            elementSelector: ElementSelector?,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): HdScenarioContextTableDeviceObject {
            val count = elementSelector.rowCount(bytes.size, HdScenarioContext.SERIALIZED_BYTE_COUNT)
            return HdScenarioContextTableDeviceObject(HdScenarioContext.deserializeArrayFrom(bytes, count, byteOrder))
        }
    }
}
