/*
 * Time the speech locator found the talker in each direction.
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
public data class UsageLoggingSpeechLocator(
    /** Front. */
    public val frontSeconds: Long,
    /** Back. */
    public val backSeconds: Long,
    /** Left. */
    public val leftSeconds: Long,
    /** Right. */
    public val rightSeconds: Long,
) : StructureType {
    @Transient
    private val _frontSeconds: UInt32 = UInt32(frontSeconds)
    @Transient
    private val _backSeconds: UInt32 = UInt32(backSeconds)
    @Transient
    private val _leftSeconds: UInt32 = UInt32(leftSeconds)
    @Transient
    private val _rightSeconds: UInt32 = UInt32(rightSeconds)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_frontSeconds)
        stream.serialize(_backSeconds)
        stream.serialize(_leftSeconds)
        stream.serialize(_rightSeconds)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 16

        /**
         * Reads a [UsageLoggingSpeechLocator] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingSpeechLocator {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val frontSeconds = UInt32.deserializeFrom(stream).get()
            val backSeconds = UInt32.deserializeFrom(stream).get()
            val leftSeconds = UInt32.deserializeFrom(stream).get()
            val rightSeconds = UInt32.deserializeFrom(stream).get()
            return UsageLoggingSpeechLocator(frontSeconds, backSeconds, leftSeconds, rightSeconds)
        }
    }
}
