package com.galvemex.mobilecore.device.memory

/** The memories of a device */
enum class MemoryType(val code: UByte) {
    /** Non-volatile memory: files, partitions */
    NVM(0u),
    RAM(1u)
}

/** length bytes from address */
data class MemoryReadRequest(val address: UInt, val length: UInt)

/** Bytes at an address; equal when address and content are equal */
data class MemoryBlock(val address: UInt, val data: UByteArray) {
    override fun equals(other: Any?): Boolean = other is MemoryBlock && address == other.address && data.contentEquals(other.data)
    override fun hashCode(): Int = 31 * address.hashCode() + data.contentHashCode()
}

/** A memory operation the device refused or could not do */
class MemoryAccessError(message: String, cause: Throwable? = null) : Exception(message, cause)

interface MemoryAccess {
    suspend fun read(memoryType: MemoryType, request: MemoryReadRequest): Result<MemoryBlock>
    suspend fun read(memoryType: MemoryType, requests: List<MemoryReadRequest>): Result<List<MemoryBlock>>
    suspend fun write(memoryType: MemoryType, blocks: List<MemoryBlock>): Result<Unit>
}
