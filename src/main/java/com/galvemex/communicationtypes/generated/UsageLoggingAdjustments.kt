/*
 * Volume adjustments in one program slot since usage logging started.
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
public data class UsageLoggingAdjustments(
    /** Volume up steps. */
    public val volumeUpCount: Long,
    /** Volume down steps. */
    public val volumeDownCount: Long,
) : StructureType {
    @Transient
    private val _volumeUpCount: UInt32 = UInt32(volumeUpCount)
    @Transient
    private val _volumeDownCount: UInt32 = UInt32(volumeDownCount)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_volumeUpCount)
        stream.serialize(_volumeDownCount)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 8

        /**
         * Reads a [UsageLoggingAdjustments] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingAdjustments {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val volumeUpCount = UInt32.deserializeFrom(stream).get()
            val volumeDownCount = UInt32.deserializeFrom(stream).get()
            return UsageLoggingAdjustments(volumeUpCount, volumeDownCount)
        }

        /**
         * Returns [count] [UsageLoggingAdjustments] items read one after another from [bytes].
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsageLoggingAdjustments> {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return Array(count) { deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder) }
        }
    }
}
