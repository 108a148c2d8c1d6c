/*
 * Whether data logging is switched on.
 * The fields serialize in declaration order with no tags or padding, so serialize and
 * deserializeFrom must keep the same order; SERIALIZED_BYTE_COUNT is the sum of their sizes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class DataLoggingEnable(
    /** True while data logging runs. */
    public val loggingEnabled: Boolean,
) : StructureType {
    @Transient
    private val _loggingEnabled: Bool = Bool(loggingEnabled)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_loggingEnabled)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Reads a [DataLoggingEnable] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingEnable {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val loggingEnabled = Bool.deserializeFrom(stream).get()
            return DataLoggingEnable(loggingEnabled)
        }
    }
}
