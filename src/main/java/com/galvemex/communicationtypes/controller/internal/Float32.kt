/*
 * An IEEE 754 single precision field, serialized as the four bytes of its bit pattern.
 */
package com.galvemex.communicationtypes.controller.internal

import com.galvemex.communicationtypes.controller.ByteOrder

class Float32(private val value: Float) : StreamSerializable {

    fun get(): Float = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        encodeUnsigned(value.toRawBits().toLong(), SERIALIZED_BYTE_COUNT, byteOrder)

    companion object {
        const val SERIALIZED_BYTE_COUNT: Int = 4

        fun deserializeFrom(stream: StreamSerializableStream): Float32 =
            Float32(Float.fromBits(stream.readUnsigned(SERIALIZED_BYTE_COUNT).toInt()))
    }
}
