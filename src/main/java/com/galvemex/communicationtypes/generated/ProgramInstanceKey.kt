/*
 * Identifies the program in one slot.
 * The fields serialize in declaration order with no tags or padding, so serialize and
 * deserializeFrom must keep the same order; SERIALIZED_BYTE_COUNT is the sum of their sizes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ProgramInstanceKey(
    /** Type of the program. */
    public val programType: Int,
    /** Key of this instance of the program. */
    public val instanceKey: Long,
) : StructureType {
    @Transient
    private val _programType: UInt16 = UInt16(programType)
    @Transient
    private val _instanceKey: UInt32 = UInt32(instanceKey)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_programType)
        stream.serialize(_instanceKey)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 6

        /**
         * Reads a [ProgramInstanceKey] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ProgramInstanceKey {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val programType = UInt16.deserializeFrom(stream).get()
            val instanceKey = UInt32.deserializeFrom(stream).get()
            return ProgramInstanceKey(programType, instanceKey)
        }

        /**
         * Returns [count] [ProgramInstanceKey] items read one after another from [bytes].
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ProgramInstanceKey> {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return Array(count) { deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder) }
        }
    }
}
