/*
 * The program slot that one scenario model is allocated to.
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
public data class UsageLoggingScenarioModelToSlot(
    /** Index of the program slot. */
    public val slotIndex: Short,
) : StructureType {
    @Transient
    private val _slotIndex: UInt8 = UInt8(slotIndex)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_slotIndex)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Reads a [UsageLoggingScenarioModelToSlot] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingScenarioModelToSlot {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val slotIndex = UInt8.deserializeFrom(stream).get()
            return UsageLoggingScenarioModelToSlot(slotIndex)
        }

        /**
         * Returns [count] [UsageLoggingScenarioModelToSlot] items read one after another from [bytes].
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<UsageLoggingScenarioModelToSlot> {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return Array(count) { deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder) }
        }
    }
}
