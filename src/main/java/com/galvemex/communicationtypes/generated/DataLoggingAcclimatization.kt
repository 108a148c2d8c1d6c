/*
 * Progress of automatic acclimatization.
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
public data class DataLoggingAcclimatization(
    /** Hours of operation with automatic acclimatization. */
    public val automaticAcclimatizationHoursOfOperation: Int,
) : StructureType {
    @Transient
    private val _automaticAcclimatizationHoursOfOperation: UInt16 = UInt16(automaticAcclimatizationHoursOfOperation)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_automaticAcclimatizationHoursOfOperation)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 2

        /**
         * Reads a [DataLoggingAcclimatization] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingAcclimatization {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val automaticAcclimatizationHoursOfOperation = UInt16.deserializeFrom(stream).get()
            return DataLoggingAcclimatization(automaticAcclimatizationHoursOfOperation)
        }
    }
}
