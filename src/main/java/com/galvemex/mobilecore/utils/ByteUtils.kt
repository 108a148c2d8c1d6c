package com.galvemex.mobilecore.utils

/** The next multiple of four at or above value: 10 gives 12, 12 gives 12 */
fun roundUpNextDivisibleByFour(value: UInt): UInt = (value + 3u) and 3u.inv()

/** The four bytes of this value, least significant first */
fun UInt.toLittleEndianByteArray(): UByteArray = UByteArray(4) { ((this shr (8 * it)) and 0xFFu).toUByte() }

/** The value of four little-endian bytes; null for any other size */
fun UByteArray.toLittleEndianUInt(): UInt? =
    if (size != 4) null else (0 until 4).fold(0u) { value, i -> value or (this[i].toUInt() shl (8 * i)) }

/**
 * CRC-32 (reflected, polynomial 0xEDB88320). startValue is the register's start value, finalXor
 * whether the result is inverted at the end; with 0xFFFFFFFF and true this is the common CRC-32.
 */
fun UByteArray.crc32(startValue: Int, finalXor: Boolean): Int {
    var crc = startValue
    for (byte in this) {
        crc = crc xor byte.toInt()
        repeat(8) { crc = if (crc and 1 != 0) (crc ushr 1) xor 0xEDB88320.toInt() else crc ushr 1 }
    }
    return if (finalXor) crc.inv() else crc
}
