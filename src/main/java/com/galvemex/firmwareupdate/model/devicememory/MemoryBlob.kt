package com.galvemex.firmwareupdate.model.devicememory

/** Bytes at an address of device memory, as read from or written to the device. */
data class MemoryBlob(val address: UInt, val data: UByteArray) {

    // Compares the bytes, not the array reference
    override fun equals(other: Any?): Boolean =
        other is MemoryBlob && address == other.address && data.contentEquals(other.data)

    override fun hashCode(): Int = 31 * address.hashCode() + data.contentHashCode()
}
