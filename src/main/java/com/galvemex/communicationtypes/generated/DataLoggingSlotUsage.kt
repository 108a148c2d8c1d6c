/*
 * Usage time of one program slot.
 * The fields serialize in declaration order with no tags or padding, so serialize and
 * deserializeFrom must keep the same order; SERIALIZED_BYTE_COUNT is the sum of their sizes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class DataLoggingSlotUsage(
    /** Seconds the slot was active. */
    public val secondsOfUsage: Long,
) : StructureType {
    @Transient
    private val _secondsOfUsage: UInt32 = UInt32(secondsOfUsage)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_secondsOfUsage)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 4

        /**
         * Reads a [DataLoggingSlotUsage] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingSlotUsage {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val secondsOfUsage = UInt32.deserializeFrom(stream).get()
            return DataLoggingSlotUsage(secondsOfUsage)
        }

        /**
         * Returns [count] [DataLoggingSlotUsage] items read one after another from [bytes].
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DataLoggingSlotUsage> {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return Array(count) { deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder) }
        }
    }
}
