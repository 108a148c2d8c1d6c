/*
 * The END_USER_ADJUSTMENT_CONFIG_TABLE device object: a table of [EndUserAdjustmentConfig] rows, one per element of
 * its dimension. A response carries the rows that its ElementSelector counts, or without one as
 * many whole rows as its bytes hold.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.rowCount

public class EndUserAdjustmentConfigTableDeviceObject(value: Array<EndUserAdjustmentConfig>) : DeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.END_USER_ADJUSTMENT_CONFIG_TABLE
    public val content: Array<EndUserAdjustmentConfig> = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        content.flatMap { it.serialize(byteOrder).asList() }.toTypedArray()

    companion object {
        public fun deserializeFrom(
            bytes: Array<Byte>,
            elementSelector: ElementSelector?,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): EndUserAdjustmentConfigTableDeviceObject {
            val count = elementSelector.rowCount(bytes.size, EndUserAdjustmentConfig.SERIALIZED_BYTE_COUNT)
            return EndUserAdjustmentConfigTableDeviceObject(EndUserAdjustmentConfig.deserializeArrayFrom(bytes, count, byteOrder))
        }
    }
}
