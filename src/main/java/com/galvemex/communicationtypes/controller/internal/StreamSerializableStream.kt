/*
 * A byte buffer with a read position. Created without bytes it serves as an output buffer:
 * serialize appends each value and bytes returns everything written. Created over serialized bytes
 * it serves as an input: getBytes(count) takes the next count bytes and moves the position on, and
 * the primitive types read their values through it. Reading past the end throws.
 */
package com.galvemex.communicationtypes.controller.internal

import com.galvemex.communicationtypes.controller.ByteOrder

class StreamSerializableStream(
    serializedBytes: Array<Byte> = emptyArray(),
    private val byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
) {
    private val buffer: MutableList<Byte> = serializedBytes.toMutableList()
    private var position = 0

    /** All bytes of the stream, read or not. */
    val bytes: Array<Byte>
        get() = buffer.toTypedArray()

    fun serialize(value: StreamSerializable) {
        buffer.addAll(value.serialize(byteOrder))
    }

    /**
     * Takes the next [count] bytes, by default all that are left.
     */
    fun getBytes(count: Int = buffer.size - position): Array<Byte> {
        require(count >= 0) { "Negative byte count: $count" }
        if (position + count > buffer.size) {
            throw IllegalArgumentException(
                "Cannot read $count bytes at offset $position: the stream holds ${buffer.size} bytes"
            )
        }
        val slice = buffer.subList(position, position + count).toTypedArray()
        position += count
        return slice
    }

    /** Reads an unsigned value of [byteCount] bytes in the stream's byte order. */
    internal fun readUnsigned(byteCount: Int): Long = decodeUnsigned(getBytes(byteCount), byteOrder)
}

/** Lays out the low [byteCount] bytes of [value] in [byteOrder]. */
internal fun encodeUnsigned(value: Long, byteCount: Int, byteOrder: ByteOrder): Array<Byte> {
    val littleEndian = Array(byteCount) { index -> (value ushr (8 * index)).toByte() }
    return if (byteOrder == ByteOrder.LITTLE_ENDIAN) littleEndian else littleEndian.reversedArray()
}

internal fun decodeUnsigned(bytes: Array<Byte>, byteOrder: ByteOrder): Long {
    val littleEndian = if (byteOrder == ByteOrder.LITTLE_ENDIAN) bytes else bytes.reversedArray()
    return littleEndian.foldIndexed(0L) { index, acc, byte -> acc or ((byte.toLong() and 0xFF) shl (8 * index)) }
}
