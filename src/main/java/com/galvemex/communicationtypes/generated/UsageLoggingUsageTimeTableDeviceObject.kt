/*
 * The USAGE_LOGGING_USAGE_TIME_TABLE device object: a table of [UsageLoggingUsageTime] rows, one per element of
 * its dimension. A response carries the rows that its ElementSelector counts, or without one as
 * many whole rows as its bytes hold.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.rowCount

public class UsageLoggingUsageTimeTableDeviceObject(value: Array<UsageLoggingUsageTime>) : DeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_USAGE_TIME_TABLE
    public val content: Array<UsageLoggingUsageTime> = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        content.flatMap { it.serialize(byteOrder).asList() }.toTypedArray()

    companion object {
        public fun deserializeFrom(
            bytes: Array<Byte>,
            elementSelector: ElementSelector?,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): UsageLoggingUsageTimeTableDeviceObject {
            val count = elementSelector.rowCount(bytes.size, UsageLoggingUsageTime.SERIALIZED_BYTE_COUNT)
            return UsageLoggingUsageTimeTableDeviceObject(UsageLoggingUsageTime.deserializeArrayFrom(bytes, count, byteOrder))
        }
    }
}
