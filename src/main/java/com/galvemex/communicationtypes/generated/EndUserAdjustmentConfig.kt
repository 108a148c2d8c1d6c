/*
 * The wearer's adjustment range in one program slot.
 * The fields serialize in declaration order with no tags or padding, so serialize and
 * deserializeFrom must keep the same order; SERIALIZED_BYTE_COUNT is the sum of their sizes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class EndUserAdjustmentConfig(
    /** Volume steps the wearer may take. */
    public val volumeSteps: Short,
    /** Tone steps the wearer may take. */
    public val toneSteps: Short,
) : StructureType {
    @Transient
    private val _volumeSteps: UInt8 = UInt8(volumeSteps)
    @Transient
    private val _toneSteps: UInt8 = UInt8(toneSteps)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_volumeSteps)
        stream.serialize(_toneSteps)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 2

        /**
         * Reads a [EndUserAdjustmentConfig] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): EndUserAdjustmentConfig {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val volumeSteps = UInt8.deserializeFrom(stream).get()
            val toneSteps = UInt8.deserializeFrom(stream).get()
            return EndUserAdjustmentConfig(volumeSteps, toneSteps)
        }

        /**
         * Returns [count] [EndUserAdjustmentConfig] items read one after another from [bytes].
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<EndUserAdjustmentConfig> {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return Array(count) { deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder) }
        }
    }
}
