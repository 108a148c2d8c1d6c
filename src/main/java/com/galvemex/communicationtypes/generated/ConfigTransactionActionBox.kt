/*
 * Carries one config transaction action.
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
public data class ConfigTransactionActionBox(
    /** The action. */
    public val value: ConfigTransactionAction,
) : StructureType {
    @Transient
    private val _value: UInt8 = UInt8(value.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_value)
        return stream.getBytes()
    }

    companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
         * Reads a [ConfigTransactionActionBox] from the start of [bytes]; bytes after SERIALIZED_BYTE_COUNT are ignored.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ConfigTransactionActionBox {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val value = ConfigTransactionAction.createFromValue(UInt8.deserializeFrom(stream).get())
            return ConfigTransactionActionBox(value)
        }
    }
}
