/*
 * Reads and writes files stored in a device's non-volatile memory, where each file sits at an
 * address listed in a file allocation table and is followed by zero padding up to a four-byte
 * boundary and then a little-endian CRC32 of its content. Every public operation follows the same
 * path: it checks the connection, looks up the table entry, then reads or writes memory through
 * MemoryAccess. Failures thrown anywhere along that path are caught, logged and mapped to
 * FileAccessError types. Telemetry tracking is started at entry and always stopped before
 * returning.
 */
package com.galvemex.mobilecore.device.file

import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.connection.sanityCheck
import com.galvemex.mobilecore.device.descriptor.descriptors.SerialNumber
import com.galvemex.mobilecore.device.memory.MemoryAccess
import com.galvemex.mobilecore.device.memory.MemoryAccessError
import com.galvemex.mobilecore.device.memory.MemoryBlock
import com.galvemex.mobilecore.device.memory.MemoryReadRequest
import com.galvemex.mobilecore.device.memory.MemoryType
import com.galvemex.mobilecore.utils.crc32
import com.galvemex.mobilecore.utils.roundUpNextDivisibleByFour
import com.galvemex.mobilecore.utils.toLittleEndianByteArray
import com.galvemex.mobilecore.utils.toLittleEndianUInt
import com.galvemex.mobilecore.utils.Telemetry
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.StateFlow

/**
 * The assisted parameters are supplied per device. The two factories come from injection and are
 * only used to build the logger and the allocation table.
 */
class InternalFileAccess @AssistedInject constructor(
    @Assisted private val serialNumber: SerialNumber,
    @Assisted private val memoryAccess: MemoryAccess,
    @Assisted override val fileSystemInformation: StateFlow<Map<String, FileInformation>>,
    @Assisted private val partitionInformation: StateFlow<Map<String, PartitionInformation>>,
    @Assisted private val connectionState: StateFlow<Connection.ConnectionState>,
    @Assisted private val telemetry: Telemetry,
    fileAllocationTableFactory: FileAllocationTableFactory,
    fileLoggerFactory: FileLoggerFactory
) : FileAccess {
    /**
     * The logger is keyed by serial number and shared with the allocation table, so both write to
     * the same device log.
     */
    private val logger: FileLogger = fileLoggerFactory.create(serialNumber)
    private val fileAllocationTable = fileAllocationTableFactory.create(
        partitionInformation,
        memoryAccess,
        logger
    )

    /**
     * Reads the whole file and returns its content without padding or CRC, after checking that the
     * stored CRC matches the recomputed one.
     */
    override suspend fun read(fileId: UInt): Result<UByteArray> {
        val trackingId = telemetry.start()
        val result = try {
            logger.logReadFile(fileId)
            // The connection check runs before any table or memory access, so a disconnected
            // device fails without touching memory.
            sanityCheck(connectionState).getOrThrow()
            val fatEntry = fileAllocationTable.getFatEntry(fileId).getOrThrow()
            // For example, a 10-byte file rounds up to 12 bytes, and adding the 4 CRC bytes gives
            // one read of 16 bytes.
            val fileLengthWithCrc = calculateFileLengthWithCrc(fatEntry)
            val fileData = readFileFromNvm(fatEntry.address, fileLengthWithCrc).getOrThrow()
            // Continuing the example, the first 10 bytes are the content and the last 4 are the
            // CRC, so the 2 padding bytes are skipped.
            val (fileDataContent, fileDataCrc) = extractCrc(fileData.data, fatEntry.length)
            sanityCrcCheck(fileDataContent, fileDataCrc).getOrThrow()
            Result.success(fileDataContent).also {
                logger.logFileReadSuccess(
                    fileId = fileId,
                    fileAddress = fatEntry.address,
                    fileLength = fileLengthWithCrc,
                    crc = fileDataCrc,
                    duration = telemetry.end(trackingId)
                )
            }
        } catch (error: Throwable) {
            logger.logReadFileFailure(fileId, error)
            Result.failure(mapReadError(error))
        }
        // This runs on both the success and the failure path. Success has already taken its
        // duration from end().
        telemetry.stopTracking(trackingId)
        return result
    }

    /**
     * Reads a byte range of a file. A range that covers the whole file goes through read()
     * instead, so the CRC is verified. Any other range returns raw bytes without a CRC check,
     * because the stored CRC covers the whole file.
     */
    override suspend fun readPartial(fileId: UInt, start: UInt, length: UInt): Result<UByteArray> {
        val trackingId = telemetry.start()
        val result = try {
            logger.logReadPartialFile(fileId, start, length)
            sanityCheck(connectionState).getOrThrow()
            val fatEntry = fileAllocationTable.getFatEntry(fileId).getOrThrow()
            // Only offset 0 with the exact table length counts as the whole file; a range such as
            // 0..9 of a 10-byte file does not.
            val isWholeFile = isReadingWholeFile(fatEntry, start, length)
            if (isWholeFile) {
                logger.logReadPartialButFullFile()
                // The full read also verifies the CRC; its result is handed back unchanged
                read(fileId)
            } else {
                // For a 10-byte file, start 2 with length 5 passes because 7 ≤ 10. Start 8 with
                // length 4 throws, because 12 > 10.
                sanityOutsideFileCheck(start, length, fatEntry.length).getOrThrow()
                val fileData = readFileFromNvm(
                    fileAddress = fatEntry.address,
                    length = length,
                    offset = start
                ).getOrThrow()
                Result.success(fileData.data).also {
                    logger.logFileReadSuccess(
                        fileId = fileId,
                        fileAddress = fatEntry.address,
                        fileLength = length,
                        offset = start,
                        duration = telemetry.end(trackingId)
                    )
                }
            }
        } catch (error: Throwable) {
            logger.logReadFileFailure(fileId, error)
            Result.failure(mapReadError(error))
        }
        telemetry.stopTracking(trackingId)
        return result
    }

    /**
     * Replaces the whole file with data. When the size differs from the table entry, the entry is
     * updated first, and the data is then written at the unchanged address.
     */
    override suspend fun write(fileId: UInt, data: UByteArray): Result<Unit> {
        val trackingId = telemetry.start()
        val result = try {
            logger.logWriteFile(fileId)
            sanityCheck(connectionState).getOrThrow()
            val fatEntry = fileAllocationTable.getFatEntry(fileId).getOrThrow()
            val newFileLength = data.size.toUInt()
            val isNewFileLengthEntered = newFileLength != fatEntry.length
            if (isNewFileLengthEntered) {
                // The overlap check inside this call runs before the entry changes, so a file that
                // would grow past its partition fails before anything is written.
                updateFatEntryWithNewLength(fileId, fatEntry, newFileLength).getOrThrow()
            }
            writeFileToNvm(
                fullFileBytes = data,
                fileAddress = fatEntry.address
            ).onFailure {
                // Restore the previous length so the table still matches the content in memory
                if (isNewFileLengthEntered) {
                    fileAllocationTable.updateFatEntry(fileId, fatEntry.length)
                }
            }.getOrThrow()
            logger.logFileWriteSuccess(
                fileId = fileId,
                fileAddress = fatEntry.address,
                fileLength = newFileLength,
                crc = calculateCrc(data),
                duration = telemetry.end(trackingId)
            )
            Result.success(Unit)
        } catch (error: Throwable) {
            logger.logWriteFileFailure(fileId, error)
            Result.failure(mapWriteError(error))
        }
        telemetry.stopTracking(trackingId)
        return result
    }

    /**
     * Writes only the range start..start+length of fullFileData. The rest of the full content is
     * still needed because the new CRC is computed over the whole file.
     */
    override suspend fun writePartial(
        fileId: UInt,
        fullFileData: UByteArray,
        start: UInt,
        length: UInt
    ): Result<Unit> {
        val trackingId = telemetry.start()
        val result = try {
            logger.logWritePartialFile(fileId, start, length)
            sanityCheck(connectionState).getOrThrow()
            val fileAllocationTableEntry = fileAllocationTable.getFatEntry(fileId).getOrThrow()
            val newFileLength = fullFileData.size.toUInt()
            // Partial writes cannot resize a file, so the full data must match the length in the
            // table exactly.
            sanityLengthChangeCheck(newFileLength, fileAllocationTableEntry.length).getOrThrow()
            sanityOutsideFileCheck(start, length, fileAllocationTableEntry.length).getOrThrow()
            writeFileToNvm(
                fullFileBytes = fullFileData,
                fileAddress = fileAllocationTableEntry.address,
                offset = start,
                length = length
            ).getOrThrow()
            logger.logFileWriteSuccess(
                fileId = fileId,
                fileAddress = fileAllocationTableEntry.address,
                fileLength = length,
                crc = calculateCrc(fullFileData),
                offset = start,
                duration = telemetry.end(trackingId)
            )
            Result.success(Unit)
        } catch (error: Throwable) {
            logger.logWriteFileFailure(fileId, error)
            Result.failure(mapWriteError(error))
        }
        telemetry.stopTracking(trackingId)
        return result
    }

    /**
     * Drops whatever the allocation table has cached, so later lookups do not rely on it.
     */
    suspend fun resetState() {
        fileAllocationTable.clearCache()
    }

    /**
     * Unknown file ids, missing files and out-of-range requests become bad-request errors. Memory
     * failures are wrapped twice, and anything else, including a CRC mismatch, becomes a plain
     * read error.
     */
    private fun mapReadError(error: Throwable): Throwable = when (error) {
        is FileAccessAllocationError.FileAccessFileIdOutOfRangeError -> BadRequestFileAccessError(error)
        is FileAccessAllocationError.FileAccessFileDoesNotExistError -> BadRequestFileAccessError(error)
        is FileAccessOutOfRangeError -> BadRequestFileAccessError(error)
        is MemoryAccessError -> ReadFileAccessError(FileAccessDataReadError(error))
        else -> ReadFileAccessError(error)
    }

    private fun mapWriteError(error: Throwable): FileAccessError = when (error) {
        is FileAccessAllocationError.FileAccessFileIdOutOfRangeError -> BadRequestFileAccessError(error)
        is FileAccessAllocationError.FileAccessFileDoesNotExistError -> BadRequestFileAccessError(error)
        is FileAccessOutOfRangeError -> BadRequestFileAccessError(error)
        is MemoryAccessError -> WriteFileAccessError(FileAccessDataWriteError(error))
        else -> WriteFileAccessError(error)
    }

    /**
     * The offset is added to the file address, so the caller passes the length of the range, not
     * the end of the file.
     */
    private suspend fun readFileFromNvm(
        fileAddress: UInt,
        length: UInt,
        offset: UInt = 0U,
    ): Result<MemoryBlock> {
        return memoryAccess.read(
            memoryType = MemoryType.NVM,
            MemoryReadRequest(address = fileAddress + offset, length = length),
        )
    }

    /**
     * Builds the memory blocks for a whole or partial write. The CRC and padding are always
     * derived from the full content, whatever range is written.
     */
    private suspend fun writeFileToNvm(
        fullFileBytes: UByteArray,
        fileAddress: UInt,
        offset: UInt = 0U,
        length: UInt = fullFileBytes.size.toUInt(),
    ): Result<Unit> {
        val crcBytes =
            calculateCrc(fullFileBytes).toLittleEndianByteArray()
        val fileLength = fullFileBytes.size.toUInt()
        // A 10-byte file gets 2 zero bytes; a 12-byte file gets none.
        val paddingBytes = roundUpNextDivisibleByFour(fileLength) - fileLength
        val paddingArray = UByteArray(paddingBytes.toInt())
        // A whole-file write passes offset 0 and the full size, so no slice is taken.
        val fileBytes = if (fileLength == length) fullFileBytes else
            fullFileBytes.sliceArray(offset.toInt() until (offset + length).toInt())
        // The CRC sits after the word-aligned end of the file
        val memoryBlocks = if (shouldCrcBeAppended(fileLength, offset, length)) {
            // The range ends at the file end, so one contiguous block covers the tail, padding and
            // CRC. For a 10-byte file with offset 4 and length 6, this is 12 bytes written at
            // address+4.
            listOf(
                MemoryBlock(
                    address = fileAddress + offset,
                    data = fileBytes + paddingArray + crcBytes
                )
            )
        } else {
            // The range stops short of the end, so the CRC goes in a separate block. For a 10-byte
            // file with offset 2 and length 3, the slice goes to address+2 and the CRC to
            // address+12, leaving the bytes between them as they were.
            listOf(
                MemoryBlock(address = offset + fileAddress, data = fileBytes),
                MemoryBlock(
                    address = fileAddress + fileLength + paddingBytes,
                    data = crcBytes
                )
            )
        }
        return memoryAccess.write(MemoryType.NVM, memoryBlocks)
    }

    /**
     * Returns the result of the table update and throws if the overlap check fails.
     */
    private suspend fun updateFatEntryWithNewLength(
        fileId: UInt,
        fatEntry: FatEntry,
        newFileLength: UInt
    ): Result<FatEntry> {
        fileAllocationTable.sanityFileOverlapPartitionCheck(
            fileAddress = fatEntry.address,
            newFileLength = newFileLength
        ).getOrThrow()
        return fileAllocationTable.updateFatEntry(fileId, newFileLength)
    }

    /**
     * A mismatch is thrown rather than returned, so it reaches the caller's catch block and is
     * mapped there.
     */
    private fun sanityCrcCheck(fileContent: UByteArray, expectedCrc: UInt): Result<Unit> {
        val crc = calculateCrc(fileContent)
        return Result.success(Unit).takeIf { crc == expectedCrc }
            ?: throw FileAccessDataCrcMismatchError(crc, expectedCrc)
    }

    /**
     * The end of the range may equal the file length, so a range that ends exactly at the file end
     * is allowed.
     */
    private fun sanityOutsideFileCheck(start: UInt, length: UInt, fileLength: UInt): Result<Unit> {
        return Result.success(Unit).takeIf { start + length <= fileLength }
            ?: throw FileAccessOutOfRangeError(start, length, fileLength)
    }

    private fun sanityLengthChangeCheck(receivedFileLength: UInt, currentFileLength: UInt): Result<Unit> {
        return Result.success(Unit).takeIf { receivedFileLength == currentFileLength }
            ?: throw FileAccessChangeFileSizeNotAllowedError()
    }

    private fun isReadingWholeFile(fileAllocationTableEntry: FatEntry, offset: UInt, length: UInt) =
        offset == 0u && length == fileAllocationTableEntry.length

    /**
     * True when the written range ends at the last content byte, which is the only case where the
     * CRC directly follows the written bytes in memory.
     */
    private fun shouldCrcBeAppended(fileLength: UInt, offset: UInt, length: UInt) =
        offset + length == fileLength

    /**
     * Rounding the content length up to a multiple of four gives the CRC's offset from the file
     * address.
     */
    private fun calculateFileLengthWithCrc(fileAllocationTableEntry: FatEntry) =
        roundUpNextDivisibleByFour(fileAllocationTableEntry.length) + CRC32_LENGTH.toUInt()

    private fun calculateCrc(fileContent: UByteArray) = fileContent.crc32(
        startValue = CRC32_SEED,
        finalXor = CRC32_FINAL_XOR
    ).toUInt()

    /**
     * Returns the first fileLength bytes as the content and decodes the last four bytes as the
     * little-endian CRC.
     */
    private fun extractCrc(
        fileContent: UByteArray,
        fileLength: UInt
    ): Pair<UByteArray, UInt> =
        fileContent.slice(0 until fileLength.toInt()).toUByteArray() to fileContent.takeLast(CRC32_LENGTH)
            .toUByteArray().toLittleEndianUInt()!!

    companion object {
        /**
         * The number of CRC bytes stored after the padded content.
         */
        const val CRC32_LENGTH = 4
        /**
         * These two settings are passed to crc32 for every computation, so reads and writes
         * produce matching CRC values.
         */
        const val CRC32_FINAL_XOR = false
        const val CRC32_SEED = 0
    }
}
