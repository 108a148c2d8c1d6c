/*
 * Finds, reads and updates per-file entries in the allocation-table partition of the device's
 * non-volatile memory, and caches each entry it reads. entryAddress turns a file id into an
 * absolute address, using the partition map current at call time. getFatEntry reads 8 bytes there
 * through memoryAccess, splits them into two little-endian words and caches the result.
 * updateFatEntry rewrites only the length word, then refreshes the cache and logs the change. One
 * non-reentrant mutex guards the cache and every table access, so updateFatEntry locks twice in
 * sequence. sanityFileOverlapPartitionCheck checks a proposed file span against the other
 * partitions and touches no memory.
 */
package com.galvemex.mobilecore.device.file

import com.galvemex.mobilecore.device.memory.MemoryAccess
import com.galvemex.mobilecore.device.memory.MemoryBlock
import com.galvemex.mobilecore.device.memory.MemoryReadRequest
import com.galvemex.mobilecore.device.memory.MemoryType
import com.galvemex.mobilecore.utils.roundUpNextDivisibleByFour
import com.galvemex.mobilecore.utils.toLittleEndianByteArray
import com.galvemex.mobilecore.utils.toLittleEndianUInt
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The file allocation table in the device's non-volatile memory: the partition PARTITION_NAME
 * holds one ENTRY_SIZE entry per file id, the file's address then its content length, both
 * little-endian. An entry whose address is ERASED (erased memory) names no file. Entries read
 * once are cached until clearCache.
 */
class FileAllocationTable @AssistedInject constructor(
    @Assisted private val partitionInformation: StateFlow<Map<String, PartitionInformation>>,
    @Assisted private val memoryAccess: MemoryAccess,
    @Assisted private val logger: FileLogger,
) {
    companion object {
        const val PARTITION_NAME = "FileAllocationTable"
        /**
         * Two 4-byte words per entry, the address at offset 0 and the length at offset 4; the
         * address + 4u in updateFatEntry depends on this layout.
         */
        const val ENTRY_SIZE = 8u
        const val ERASED = 0xFFFFFFFFu
    }

    /**
     * Keyed by file id. Only entries with a non-ERASED address are stored, so a file that does not
     * exist is read from memory again on every lookup.
     */
    private val cache = HashMap<UInt, FatEntry>()
    /**
     * Kotlin's Mutex is not reentrant, so code holding it must not call getFatEntry or clearCache.
     */
    private val mutex = Mutex()

    /**
     * Fails when the partition map has no table partition, or when the whole 8-byte entry would
     * pass the end of the partition. Example: with partitionSize 64, ids 0 to 7 fit, and id 8
     * needs (8+1)*8 = 72 > 64.
     */
    private fun entryAddress(fileId: UInt): Result<UInt> {
        val table = partitionInformation.value[PARTITION_NAME]
            ?: return Result.failure(FileAccessAllocationError.FileAccessNoAllocationTableError())
        // Widening to ULong keeps (fileId + 1) * 8 from wrapping for ids near the UInt maximum.
        if ((fileId.toULong() + 1u) * ENTRY_SIZE > table.partitionSize) {
            return Result.failure(FileAccessAllocationError.FileAccessFileIdOutOfRangeError(fileId))
        }
        // Example: with absoluteAddress 0x1000, id 3 maps to 0x1000 + 24 = 0x1018.
        return Result.success(table.absoluteAddress + fileId * ENTRY_SIZE)
    }

    /**
     * A cache hit returns without touching memory. mapCatching turns a failed read, and the
     * does-not-exist throw, into a failed Result.
     */
    suspend fun getFatEntry(fileId: UInt): Result<FatEntry> = mutex.withLock {
        cache[fileId]?.let { return Result.success(it) }
        entryAddress(fileId).mapCatching { address ->
            val data = memoryAccess.read(MemoryType.NVM, MemoryReadRequest(address, ENTRY_SIZE)).getOrThrow().data
            val entry = FatEntry(data.copyOfRange(0, 4).toLittleEndianUInt()!!, data.copyOfRange(4, 8).toLittleEndianUInt()!!)
            // Not cached, so a file created later is found on the next read.
            if (entry.address == ERASED) throw FileAccessAllocationError.FileAccessFileDoesNotExistError(fileId)
            entry.also { cache[fileId] = it }
        }
    }

    /** Stores a new content length for an existing file */
    suspend fun updateFatEntry(fileId: UInt, newFileLength: UInt): Result<FatEntry> {
        // Called before locking because getFatEntry takes the mutex itself. A missing or erased
        // entry fails here, before anything is written.
        val entry = getFatEntry(fileId).getOrElse { return Result.failure(it) }
        return mutex.withLock {
            entryAddress(fileId).mapCatching { address ->
                memoryAccess.write(MemoryType.NVM, listOf(MemoryBlock(address + 4u, newFileLength.toLittleEndianByteArray()))).getOrThrow()
                // The cache and the log change only after the write succeeded.
                entry.copy(length = newFileLength).also {
                    cache[fileId] = it
                    logger.logFatEntryUpdated(fileId, it)
                }
            }
        }
    }

    /** A file of newFileLength at fileAddress, with its padding and CRC, must end inside the partition that holds it */
    fun sanityFileOverlapPartitionCheck(fileAddress: UInt, newFileLength: UInt): Result<Unit> {
        // The end is the content length rounded up by roundUpNextDivisibleByFour, plus 4 trailing
        // bytes. It is computed in ULong so that it does not wrap near the top of the address
        // space.
        val end = fileAddress.toULong() + roundUpNextDivisibleByFour(newFileLength) + 4u
        // The table's own partition never counts, and one other partition that holds the whole
        // span is enough. An empty map, or a span that crosses a partition boundary, fails.
        val fits = partitionInformation.value.any { (name, partition) ->
            name != PARTITION_NAME && fileAddress >= partition.absoluteAddress &&
                end <= partition.absoluteAddress.toULong() + partition.partitionSize
        }
        return if (fits) Result.success(Unit)
        else Result.failure(FileAccessAllocationError.FileAccessFileOverlapsPartitionError(fileAddress, newFileLength))
    }

    /**
     * After this, the next getFatEntry for any id reads memory again.
     */
    suspend fun clearCache() = mutex.withLock { cache.clear() }
}

@AssistedFactory
interface FileAllocationTableFactory {
    fun create(
        partitionInformation: StateFlow<Map<String, PartitionInformation>>,
        memoryAccess: MemoryAccess,
        logger: FileLogger,
    ): FileAllocationTable
}
