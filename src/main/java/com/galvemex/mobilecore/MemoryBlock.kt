/*
 * Holds a byte array tagged with an integer address, with equality and hashing based on the
 * array's contents rather than its identity.
 */
package com.galvemex.mobilecore

data class MemoryBlock(val address:Int,val data: ByteArray) {

    // Compares the array content instead of the array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MemoryBlock

        // Two blocks are equal only when their addresses match and their arrays have the same
        // length and bytes.
        if (address != other.address) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        // This combines the same two values that equals compares, so equal blocks always hash
        // alike.
        var result = address
        result = 31 * result + data.contentHashCode()
        return result
    }
}
