/*
 * One situation of the hearing director and its cluster.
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
public data class HdSituation(
    /** Situation. */
    public val situationId: Int,
    /** Cluster of the situation. */
    public val clusterId: Int,
) : StructureType {
    @Transient
    private val _situationId: UInt16 = UInt16(situationId)
    @Transient
    private val _clusterId: UInt16 = UInt16(clusterId)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_situationId)
        stream.serialize(_clusterId)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 4

        /**
         * Reads a [HdSituation] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): HdSituation {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val situationId = UInt16.deserializeFrom(stream).get()
            val clusterId = UInt16.deserializeFrom(stream).get()
            return HdSituation(situationId, clusterId)
        }

        /**
         * Returns [count] [HdSituation] items read one after another from [bytes].
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<HdSituation> {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return Array(count) { deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder) }
        }
    }
}
