/*
 * Progress of acclimatization as the scaling of the input gain offset.
 * The fields serialize in declaration order with no tags or padding, so serialize and
 * deserializeFrom must keep the same order; SERIALIZED_BYTE_COUNT is the sum of their sizes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Float32
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class UsageLoggingAcclimatizationV2(
    /** Scaling from 0 (start) to 1 (acclimatized). */
    public val inputGainOffsetScaling: Float,
) : StructureType {
    @Transient
    private val _inputGainOffsetScaling: Float32 = Float32(inputGainOffsetScaling)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_inputGainOffsetScaling)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 4

        /**
         * Reads a [UsageLoggingAcclimatizationV2] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingAcclimatizationV2 {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val inputGainOffsetScaling = Float32.deserializeFrom(stream).get()
            return UsageLoggingAcclimatizationV2(inputGainOffsetScaling)
        }
    }
}
