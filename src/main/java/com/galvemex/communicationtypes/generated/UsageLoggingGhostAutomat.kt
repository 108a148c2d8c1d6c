/*
 * Time the classifier spent in each acoustic class since usage logging started.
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
public data class UsageLoggingGhostAutomat(
    /** Quiet. */
    public val quietSeconds: Long,
    /** Speech. */
    public val speechSeconds: Long,
    /** Noise. */
    public val noiseSeconds: Long,
    /** Music. */
    public val musicSeconds: Long,
) : StructureType {
    @Transient
    private val _quietSeconds: UInt32 = UInt32(quietSeconds)
    @Transient
    private val _speechSeconds: UInt32 = UInt32(speechSeconds)
    @Transient
    private val _noiseSeconds: UInt32 = UInt32(noiseSeconds)
    @Transient
    private val _musicSeconds: UInt32 = UInt32(musicSeconds)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_quietSeconds)
        stream.serialize(_speechSeconds)
        stream.serialize(_noiseSeconds)
        stream.serialize(_musicSeconds)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 16

        /**
         * Reads a [UsageLoggingGhostAutomat] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingGhostAutomat {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val quietSeconds = UInt32.deserializeFrom(stream).get()
            val speechSeconds = UInt32.deserializeFrom(stream).get()
            val noiseSeconds = UInt32.deserializeFrom(stream).get()
            val musicSeconds = UInt32.deserializeFrom(stream).get()
            return UsageLoggingGhostAutomat(quietSeconds, speechSeconds, noiseSeconds, musicSeconds)
        }
    }
}
