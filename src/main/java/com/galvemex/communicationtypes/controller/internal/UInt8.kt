/*
 * An unsigned 8-bit field, held as a Short in 0..255 and serialized as one byte. Enumerations and
 * flags of the device objects are carried in this type.
 */
package com.galvemex.communicationtypes.controller.internal

import com.galvemex.communicationtypes.controller.ByteOrder

class UInt8(private val value: Short) : StreamSerializable {

    init {
        require(value in 0..MAX_VALUE) { "UInt8 out of range: $value" }
    }

    fun get(): Short = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = arrayOf(value.toByte())

    companion object {
        const val SERIALIZED_BYTE_COUNT: Int = 1
        private const val MAX_VALUE = 0xFF

        fun deserializeFrom(stream: StreamSerializableStream): UInt8 =
            UInt8(stream.readUnsigned(SERIALIZED_BYTE_COUNT).toShort())
    }
}
