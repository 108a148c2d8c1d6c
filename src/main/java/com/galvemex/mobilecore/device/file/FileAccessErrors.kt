/*
 * Defines how device file operations fail. The FileAccessError subclasses wrap a cause for bad
 * requests, reads and writes. The other exceptions carry details such as a CRC mismatch, a range
 * past the file's end or an allocation table that cannot place the file.
 */
package com.galvemex.mobilecore.device.file

/** What a file operation returns on failure */
sealed class FileAccessError(message: String, cause: Throwable?) : Exception(message, cause)

/** The request named no usable file or range */
class BadRequestFileAccessError(cause: Throwable) : FileAccessError("Bad file request", cause)

class ReadFileAccessError(cause: Throwable) : FileAccessError("File read failed", cause)

class WriteFileAccessError(cause: Throwable) : FileAccessError("File write failed", cause)

class FileAccessDataReadError(cause: Throwable) : Exception("Reading the file's memory failed", cause)

class FileAccessDataWriteError(cause: Throwable) : Exception("Writing the file's memory failed", cause)

class FileAccessDataCrcMismatchError(val crc: UInt, val expectedCrc: UInt) : Exception("File CRC $crc, stored $expectedCrc")

/**
 * Example: start 10 and length 8 on a 16-byte file gives "Range 10+8 outside file of 16 bytes".
 */
class FileAccessOutOfRangeError(val start: UInt, val length: UInt, val fileLength: UInt) :
    Exception("Range $start+$length outside file of $fileLength bytes")

class FileAccessChangeFileSizeNotAllowedError : Exception("A partial write cannot change the file size")

/** The allocation table cannot place the file */
sealed class FileAccessAllocationError(message: String) : Exception(message) {
    class FileAccessFileIdOutOfRangeError(fileId: UInt) : FileAccessAllocationError("File id $fileId outside the allocation table")
    class FileAccessFileDoesNotExistError(fileId: UInt) : FileAccessAllocationError("File $fileId does not exist")
    /**
     * The message names the partition by FileAllocationTable.PARTITION_NAME.
     */
    class FileAccessNoAllocationTableError : FileAccessAllocationError("No ${FileAllocationTable.PARTITION_NAME} partition")
    class FileAccessFileOverlapsPartitionError(address: UInt, length: UInt) :
        FileAccessAllocationError("A file of $length bytes at $address leaves its partition")
}
