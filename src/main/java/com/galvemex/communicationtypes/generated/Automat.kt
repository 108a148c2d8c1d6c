/*
 * One classifier automat.
 * The fields serialize in declaration order with no tags or padding, so serialize and
 * deserializeFrom must keep the same order; SERIALIZED_BYTE_COUNT is the sum of their sizes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class Automat(
    /** Automat. */
    public val automatId: Int,
    /** Number of classes it tells apart. */
    public val classCount: Short,
) : StructureType {
    @Transient
    private val _automatId: UInt16 = UInt16(automatId)
    @Transient
    private val _classCount: UInt8 = UInt8(classCount)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_automatId)
        stream.serialize(_classCount)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 3

        /**
         * Reads a [Automat] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Automat {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val automatId = UInt16.deserializeFrom(stream).get()
            val classCount = UInt8.deserializeFrom(stream).get()
            return Automat(automatId, classCount)
        }

        /**
         * Returns [count] [Automat] items read one after another from [bytes].
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<Automat> {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return Array(count) { deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder) }
        }
    }
}
