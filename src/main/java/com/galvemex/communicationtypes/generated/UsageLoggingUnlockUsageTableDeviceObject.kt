/*
 * The USAGE_LOGGING_UNLOCK_USAGE_TABLE device object: a table of [UsageLoggingUnlockUsage] rows, one per element of
 * its dimension. A response carries the rows that its ElementSelector counts, or without one as
 * many whole rows as its bytes hold.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.rowCount

public class UsageLoggingUnlockUsageTableDeviceObject(value: Array<UsageLoggingUnlockUsage>) : DeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_UNLOCK_USAGE_TABLE
    public val content: Array<UsageLoggingUnlockUsage> = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        content.flatMap { it.serialize(byteOrder).asList() }.toTypedArray()

    companion object {
        public fun deserializeFrom(
            bytes: Array<Byte>,
            elementSelector: ElementSelector?,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): UsageLoggingUnlockUsageTableDeviceObject {
            val count = elementSelector.rowCount(bytes.size, UsageLoggingUnlockUsage.SERIALIZED_BYTE_COUNT)
            return UsageLoggingUnlockUsageTableDeviceObject(UsageLoggingUnlockUsage.deserializeArrayFrom(bytes, count, byteOrder))
        }
    }
}
