/*
 * A flag serialized as one byte: 1 for true, 0 for false. Any other byte is rejected.
 */
package com.galvemex.communicationtypes.controller.internal

import com.galvemex.communicationtypes.controller.ByteOrder

class Bool(private val value: Boolean) : StreamSerializable {

    fun get(): Boolean = value

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = arrayOf(if (value) 1.toByte() else 0.toByte())

    companion object {
        const val SERIALIZED_BYTE_COUNT: Int = 1

        fun deserializeFrom(stream: StreamSerializableStream): Bool =
            when (val byte = stream.readUnsigned(SERIALIZED_BYTE_COUNT)) {
                0L -> Bool(false)
                1L -> Bool(true)
                else -> throw IllegalArgumentException("Not a boolean byte: $byte")
            }
    }
}
