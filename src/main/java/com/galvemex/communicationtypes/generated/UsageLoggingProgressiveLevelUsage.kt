/*
 * Time spent at each level of progressive noise reduction.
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
public data class UsageLoggingProgressiveLevelUsage(
    /** Low level. */
    public val lowLevelSeconds: Long,
    /** Mid level. */
    public val midLevelSeconds: Long,
    /** High level. */
    public val highLevelSeconds: Long,
) : StructureType {
    @Transient
    private val _lowLevelSeconds: UInt32 = UInt32(lowLevelSeconds)
    @Transient
    private val _midLevelSeconds: UInt32 = UInt32(midLevelSeconds)
    @Transient
    private val _highLevelSeconds: UInt32 = UInt32(highLevelSeconds)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_lowLevelSeconds)
        stream.serialize(_midLevelSeconds)
        stream.serialize(_highLevelSeconds)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 12

        /**
         * Reads a [UsageLoggingProgressiveLevelUsage] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingProgressiveLevelUsage {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val lowLevelSeconds = UInt32.deserializeFrom(stream).get()
            val midLevelSeconds = UInt32.deserializeFrom(stream).get()
            val highLevelSeconds = UInt32.deserializeFrom(stream).get()
            return UsageLoggingProgressiveLevelUsage(lowLevelSeconds, midLevelSeconds, highLevelSeconds)
        }
    }
}
