/*
 * An unsigned 32-bit field, held as a Long in 0..4294967295 and serialized as four bytes.
 */
package com.galvemex.communicationtypes.controller.internal

import com.galvemex.communicationtypes.controller.ByteOrder

class UInt32(private val value: Long) : StreamSerializable {

    init {
        // A negative Long fails here. So does anything above 0xFFFF_FFFF, such as a sequence
        // number of 4294967296 passed to AtomicAccessAction.
        require(value in 0..MAX_VALUE) { "UInt32 out of range: $value" }
    }

    fun get(): Long = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        encodeUnsigned(value, SERIALIZED_BYTE_COUNT, byteOrder)

    companion object {
        const val SERIALIZED_BYTE_COUNT: Int = 4
        private const val MAX_VALUE = 0xFFFF_FFFFL

        // readUnsigned masks each byte with 0xFF. Bytes FF FF FF FF therefore decode to 4294967295
        // rather than -1, which passes the range check.
        fun deserializeFrom(stream: StreamSerializableStream): UInt32 =
            UInt32(stream.readUnsigned(SERIALIZED_BYTE_COUNT))
    }
}
