/*
 * The USAGE_LOGGING_CORRECTION_TABLE device object: a table of [UsageLoggingCorrection] rows, one per element of
 * its dimension. A response carries the rows that its ElementSelector counts, or without one as
 * many whole rows as its bytes hold.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.rowCount

public class UsageLoggingCorrectionTableDeviceObject(value: Array<UsageLoggingCorrection>) : DeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_CORRECTION_TABLE
    public val content: Array<UsageLoggingCorrection> = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        content.flatMap { it.serialize(byteOrder).asList() }.toTypedArray()

    companion object {
        public fun deserializeFrom(
            bytes: Array<Byte>,
            elementSelector: ElementSelector?,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): UsageLoggingCorrectionTableDeviceObject {
            val count = elementSelector.rowCount(bytes.size, UsageLoggingCorrection.SERIALIZED_BYTE_COUNT)
            return UsageLoggingCorrectionTableDeviceObject(UsageLoggingCorrection.deserializeArrayFrom(bytes, count, byteOrder))
        }
    }
}
