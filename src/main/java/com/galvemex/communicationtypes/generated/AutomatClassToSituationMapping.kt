/*
 * Maps one classifier class to a hearing director situation.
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
public data class AutomatClassToSituationMapping(
    /** Class. */
    public val automatClass: Int,
    /** Situation. */
    public val situationId: Int,
) : StructureType {
    @Transient
    private val _automatClass: UInt16 = UInt16(automatClass)
    @Transient
    private val _situationId: UInt16 = UInt16(situationId)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_automatClass)
        stream.serialize(_situationId)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 4

        /**
         * Reads a [AutomatClassToSituationMapping] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): AutomatClassToSituationMapping {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val automatClass = UInt16.deserializeFrom(stream).get()
            val situationId = UInt16.deserializeFrom(stream).get()
            return AutomatClassToSituationMapping(automatClass, situationId)
        }

        /**
         * Returns [count] [AutomatClassToSituationMapping] items read one after another from [bytes].
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<AutomatClassToSituationMapping> {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return Array(count) { deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder) }
        }
    }
}
