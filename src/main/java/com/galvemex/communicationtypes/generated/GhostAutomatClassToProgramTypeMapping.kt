/*
 * The program type the device switches to for each acoustic class.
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
public data class GhostAutomatClassToProgramTypeMapping(
    /** Quiet. */
    public val quietProgramType: Int,
    /** Speech. */
    public val speechProgramType: Int,
    /** Noise. */
    public val noiseProgramType: Int,
    /** Music. */
    public val musicProgramType: Int,
) : StructureType {
    @Transient
    private val _quietProgramType: UInt16 = UInt16(quietProgramType)
    @Transient
    private val _speechProgramType: UInt16 = UInt16(speechProgramType)
    @Transient
    private val _noiseProgramType: UInt16 = UInt16(noiseProgramType)
    @Transient
    private val _musicProgramType: UInt16 = UInt16(musicProgramType)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_quietProgramType)
        stream.serialize(_speechProgramType)
        stream.serialize(_noiseProgramType)
        stream.serialize(_musicProgramType)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 8

        /**
         * Reads a [GhostAutomatClassToProgramTypeMapping] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): GhostAutomatClassToProgramTypeMapping {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val quietProgramType = UInt16.deserializeFrom(stream).get()
            val speechProgramType = UInt16.deserializeFrom(stream).get()
            val noiseProgramType = UInt16.deserializeFrom(stream).get()
            val musicProgramType = UInt16.deserializeFrom(stream).get()
            return GhostAutomatClassToProgramTypeMapping(quietProgramType, speechProgramType, noiseProgramType, musicProgramType)
        }
    }
}
