/*
 * When usage logging started and the operating time at that moment.
 * The fields serialize in declaration order with no tags or padding, so serialize and
 * deserializeFrom must keep the same order; SERIALIZED_BYTE_COUNT is the sum of their sizes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.semantictypes.UnixTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class UsageLoggingBaseline(
    /** Start of usage logging. */
    public val loggingStart: UnixTime,
    /** Seconds of operation at the start. */
    public val secondsOfOperationAtStart: Long,
) : StructureType {
    @Transient
    private val _secondsOfOperationAtStart: UInt32 = UInt32(secondsOfOperationAtStart)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(loggingStart)
        stream.serialize(_secondsOfOperationAtStart)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 8

        /**
         * Reads a [UsageLoggingBaseline] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingBaseline {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val loggingStart = UnixTime.deserializeFrom(stream)
            val secondsOfOperationAtStart = UInt32.deserializeFrom(stream).get()
            return UsageLoggingBaseline(loggingStart, secondsOfOperationAtStart)
        }
    }
}
