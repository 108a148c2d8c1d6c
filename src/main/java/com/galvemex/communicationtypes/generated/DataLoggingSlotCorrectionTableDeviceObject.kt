/*
 * The DATA_LOGGING_SLOT_CORRECTION_TABLE device object: a table of [DataLoggingSlotCorrection] rows, one per element of
 * its dimension. A response carries the rows that its ElementSelector counts, or without one as
 * many whole rows as its bytes hold.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.rowCount

public class DataLoggingSlotCorrectionTableDeviceObject(value: Array<DataLoggingSlotCorrection>) : DeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_SLOT_CORRECTION_TABLE
    public val content: Array<DataLoggingSlotCorrection> = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        content.flatMap { it.serialize(byteOrder).asList() }.toTypedArray()

    companion object {
        public fun deserializeFrom(
            bytes: Array<Byte>,
            elementSelector: ElementSelector?,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): DataLoggingSlotCorrectionTableDeviceObject {
            val count = elementSelector.rowCount(bytes.size, DataLoggingSlotCorrection.SERIALIZED_BYTE_COUNT)
            return DataLoggingSlotCorrectionTableDeviceObject(DataLoggingSlotCorrection.deserializeArrayFrom(bytes, count, byteOrder))
        }
    }
}
