/*
 * Writes debug, info and error lines to the Android log under one tag, each prefixed with the
 * device's serial number, for file reads, writes, allocation-table updates and their outcomes.
 */
package com.galvemex.mobilecore.device.file

import android.util.Log
import com.galvemex.mobilecore.device.descriptor.descriptors.SerialNumber
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.time.Duration

/** Logs the file operations of one device */
class FileLogger @AssistedInject constructor(@Assisted private val serialNumber: SerialNumber) {
    private val tag = "FileAccess"

    fun logReadFile(fileId: UInt) { Log.d(tag, "$serialNumber: read file $fileId") }
    fun logReadPartialFile(fileId: UInt, start: UInt, length: UInt) { Log.d(tag, "$serialNumber: read file $fileId, $length bytes from $start") }
    /**
     * Takes no arguments, so the line does not say which file or range was read.
     */
    fun logReadPartialButFullFile() { Log.d(tag, "$serialNumber: partial read covers the whole file") }
    fun logWriteFile(fileId: UInt) { Log.d(tag, "$serialNumber: write file $fileId") }
    fun logWritePartialFile(fileId: UInt, start: UInt, length: UInt) { Log.d(tag, "$serialNumber: write file $fileId, $length bytes from $start") }
    fun logFatEntryUpdated(fileId: UInt, entry: FatEntry) { Log.d(tag, "$serialNumber: file $fileId now $entry") }

    /**
     * When crc is left out it prints as "null". The address is logged as address+offset, with
     * offset 0 by default, and the duration in its string form.
     */
    fun logFileReadSuccess(fileId: UInt, fileAddress: UInt, fileLength: UInt, crc: UInt? = null, offset: UInt = 0u, duration: Duration) {
        Log.i(tag, "$serialNumber: read file $fileId at $fileAddress+$offset, $fileLength bytes, crc $crc in $duration")
    }

    /**
     * Unlike reads, a write success always carries a crc.
     */
    fun logFileWriteSuccess(fileId: UInt, fileAddress: UInt, fileLength: UInt, crc: UInt, offset: UInt = 0u, duration: Duration) {
        Log.i(tag, "$serialNumber: wrote file $fileId at $fileAddress+$offset, $fileLength bytes, crc $crc in $duration")
    }

    /**
     * The error goes into the message through its string form, so the stack trace is not logged;
     * the same holds for logWriteFileFailure.
     */
    fun logReadFileFailure(fileId: UInt, error: Throwable) { Log.e(tag, "$serialNumber: reading file $fileId failed: $error") }
    fun logWriteFileFailure(fileId: UInt, error: Throwable) { Log.e(tag, "$serialNumber: writing file $fileId failed: $error") }
}

/**
 * Dagger generates the implementation, which passes the serial number as the assisted argument.
 */
@AssistedFactory
interface FileLoggerFactory {
    fun create(serialNumber: SerialNumber): FileLogger
}
