/*
 * The HD_SITUATION_CLUSTER_TABLE device object: a table of [HdSituationCluster] rows, one per element of
 * its dimension. A response carries the rows that its ElementSelector counts, or without one as
 * many whole rows as its bytes hold.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.rowCount

public class HdSituationClusterTableDeviceObject(value: Array<HdSituationCluster>) : DeviceObject() {
    override val id: DeviceObjectId = DeviceObjectId.HD_SITUATION_CLUSTER_TABLE
    public val content: Array<HdSituationCluster> = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        content.flatMap { it.serialize(byteOrder).asList() }.toTypedArray()

    companion object {
        public fun deserializeFrom(
            bytes: Array<Byte>,
            elementSelector: ElementSelector?,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): HdSituationClusterTableDeviceObject {
            val count = elementSelector.rowCount(bytes.size, HdSituationCluster.SERIALIZED_BYTE_COUNT)
            return HdSituationClusterTableDeviceObject(HdSituationCluster.deserializeArrayFrom(bytes, count, byteOrder))
        }
    }
}
