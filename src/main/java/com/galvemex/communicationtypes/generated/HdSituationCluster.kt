/*
 * One situation cluster of the hearing director and its scenario.
 * The fields serialize in declaration order with no tags or padding, so serialize and
 * deserializeFrom must keep the same order; SERIALIZED_BYTE_COUNT is the sum of their sizes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class HdSituationCluster(
    /** Cluster. */
    public val clusterId: Int,
    /** Scenario of the cluster. */
    public val scenarioId: Int,
) : StructureType {
    @Transient
    private val _clusterId: UInt16 = UInt16(clusterId)
    @Transient
    private val _scenarioId: UInt16 = UInt16(scenarioId)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_clusterId)
        stream.serialize(_scenarioId)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 4

        /**
         * Reads a [HdSituationCluster] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): HdSituationCluster {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val clusterId = UInt16.deserializeFrom(stream).get()
            val scenarioId = UInt16.deserializeFrom(stream).get()
            return HdSituationCluster(clusterId, scenarioId)
        }

        /**
         * Returns [count] [HdSituationCluster] items read one after another from [bytes].
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<HdSituationCluster> {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return Array(count) { deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder) }
        }
    }
}
