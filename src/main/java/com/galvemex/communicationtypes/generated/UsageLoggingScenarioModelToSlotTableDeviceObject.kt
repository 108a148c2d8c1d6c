/*
 * The USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE device object: a table of [UsageLoggingScenarioModelToSlot] rows, one per element of
 * its dimension. A response carries the rows that its ElementSelector counts, or without one as
 * many whole rows as its bytes hold.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.rowCount

public class UsageLoggingScenarioModelToSlotTableDeviceObject(value: Array<UsageLoggingScenarioModelToSlot>) : DeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE
    public val content: Array<UsageLoggingScenarioModelToSlot> = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        content.flatMap { it.serialize(byteOrder).asList() }.toTypedArray()

    companion object {
        public fun deserializeFrom(
            bytes: Array<Byte>,
            elementSelector: ElementSelector?,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): UsageLoggingScenarioModelToSlotTableDeviceObject {
            val count = elementSelector.rowCount(bytes.size, UsageLoggingScenarioModelToSlot.SERIALIZED_BYTE_COUNT)
            return UsageLoggingScenarioModelToSlotTableDeviceObject(UsageLoggingScenarioModelToSlot.deserializeArrayFrom(bytes, count, byteOrder))
        }
    }
}
