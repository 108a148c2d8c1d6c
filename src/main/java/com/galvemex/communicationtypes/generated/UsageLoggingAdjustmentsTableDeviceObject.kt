/*
 * The USAGE_LOGGING_ADJUSTMENTS_TABLE device object: a table of [UsageLoggingAdjustments] rows, one per element of
 * its dimension. A response carries the rows that its ElementSelector counts, or without one as
 * many whole rows as its bytes hold.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.rowCount

public class UsageLoggingAdjustmentsTableDeviceObject(value: Array<UsageLoggingAdjustments>) : DeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_ADJUSTMENTS_TABLE
    public val content: Array<UsageLoggingAdjustments> = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        content.flatMap { it.serialize(byteOrder).asList() }.toTypedArray()

    companion object {
        public fun deserializeFrom(
            bytes: Array<Byte>,
            elementSelector: ElementSelector?,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): UsageLoggingAdjustmentsTableDeviceObject {
            val count = elementSelector.rowCount(bytes.size, UsageLoggingAdjustments.SERIALIZED_BYTE_COUNT)
            return UsageLoggingAdjustmentsTableDeviceObject(UsageLoggingAdjustments.deserializeArrayFrom(bytes, count, byteOrder))
        }
    }
}
