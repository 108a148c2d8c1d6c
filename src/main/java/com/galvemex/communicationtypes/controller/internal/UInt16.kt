/*
 * An unsigned 16-bit field, held as an Int in 0..65535 and serialized as two bytes.
 */
package com.galvemex.communicationtypes.controller.internal

import com.galvemex.communicationtypes.controller.ByteOrder

/**
 * Holds the value as an Int, because Kotlin's Short cannot reach 65535; the range is enforced by
 * the init block below.
 */
class UInt16(private val value: Int) : StreamSerializable {

    init {
        // Decoded values always pass, since two bytes cannot exceed 65535. Values built in code
        // can fail: Automat(70000, 1) throws IllegalArgumentException here.
        require(value in 0..MAX_VALUE) { "UInt16 out of range: $value" }
    }

    fun get(): Int = value

    /**
     * encodeUnsigned keeps the low two bytes: 0x1234 becomes [0x34, 0x12] little endian and [0x12,
     * 0x34] big endian.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        encodeUnsigned(value.toLong(), SERIALIZED_BYTE_COUNT, byteOrder)

    companion object {
        const val SERIALIZED_BYTE_COUNT: Int = 2
        private const val MAX_VALUE = 0xFFFF

        fun deserializeFrom(stream: StreamSerializableStream): UInt16 =
            UInt16(stream.readUnsigned(SERIALIZED_BYTE_COUNT).toInt())
    }
}
