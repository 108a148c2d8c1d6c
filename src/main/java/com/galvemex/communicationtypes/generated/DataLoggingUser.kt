/*
 * Counts the wearer's own changes.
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
public data class DataLoggingUser(
    /** Volume changes made by the wearer. */
    public val volumeChanges: Long,
    /** Program changes made by the wearer. */
    public val programChanges: Long,
) : StructureType {
    @Transient
    private val _volumeChanges: UInt32 = UInt32(volumeChanges)
    @Transient
    private val _programChanges: UInt32 = UInt32(programChanges)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_volumeChanges)
        stream.serialize(_programChanges)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 8

        /**
         * Reads a [DataLoggingUser] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingUser {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val volumeChanges = UInt32.deserializeFrom(stream).get()
            val programChanges = UInt32.deserializeFrom(stream).get()
            return DataLoggingUser(volumeChanges, programChanges)
        }
    }
}
