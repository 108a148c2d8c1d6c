/*
 * The DATA_LOGGING_SLOT_ADJUSTMENT_TABLE device object: a table of [DataLoggingSlotAdjustment] rows, one per element of
 * its dimension. A response carries the rows that its ElementSelector counts, or without one as
 * many whole rows as its bytes hold.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.rowCount

public class DataLoggingSlotAdjustmentTableDeviceObject(value: Array<DataLoggingSlotAdjustment>) : DeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_SLOT_ADJUSTMENT_TABLE
    public val content: Array<DataLoggingSlotAdjustment> = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        content.flatMap { it.serialize(byteOrder).asList() }.toTypedArray()

    companion object {
        public fun deserializeFrom(
            bytes: Array<Byte>,
            elementSelector: ElementSelector?,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): DataLoggingSlotAdjustmentTableDeviceObject {
            val count = elementSelector.rowCount(bytes.size, DataLoggingSlotAdjustment.SERIALIZED_BYTE_COUNT)
            return DataLoggingSlotAdjustmentTableDeviceObject(DataLoggingSlotAdjustment.deserializeArrayFrom(bytes, count, byteOrder))
        }
    }
}
