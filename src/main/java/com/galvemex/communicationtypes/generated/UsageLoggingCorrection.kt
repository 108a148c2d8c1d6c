/*
 * Sound corrections in one program slot since usage logging started.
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
public data class UsageLoggingCorrection(
    /** Bass corrections. */
    public val bassCorrectionCount: Long,
    /** Treble corrections. */
    public val trebleCorrectionCount: Long,
) : StructureType {
    @Transient
    private val _bassCorrectionCount: UInt32 = UInt32(bassCorrectionCount)
    @Transient
    private val _trebleCorrectionCount: UInt32 = UInt32(trebleCorrectionCount)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_bassCorrectionCount)
        stream.serialize(_trebleCorrectionCount)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 8

        /**
         * Reads a [UsageLoggingCorrection] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingCorrection {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val bassCorrectionCount = UInt32.deserializeFrom(stream).get()
            val trebleCorrectionCount = UInt32.deserializeFrom(stream).get()
            return UsageLoggingCorrection(bassCorrectionCount, trebleCorrectionCount)
        }

        /**
         * Returns [count] [UsageLoggingCorrection] items read one after another from [bytes].
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsageLoggingCorrection> {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return Array(count) { deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder) }
        }
    }
}
