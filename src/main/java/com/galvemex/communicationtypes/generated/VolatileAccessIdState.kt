/*
 * Changes whenever a volatile value of the device changes.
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
public data class VolatileAccessIdState(
    /** Current volatile access id. */
    public val volatileAccessId: Long,
) : StructureType {
    @Transient
    private val _volatileAccessId: UInt32 = UInt32(volatileAccessId)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_volatileAccessId)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 4

        /**
         * Reads a [VolatileAccessIdState] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): VolatileAccessIdState {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val volatileAccessId = UInt32.deserializeFrom(stream).get()
            return VolatileAccessIdState(volatileAccessId)
        }
    }
}
