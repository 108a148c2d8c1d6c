package com.galvemex.mobilecore.device.file

import kotlinx.coroutines.flow.StateFlow

/** The files of a device's non-volatile memory, by file id */
interface FileAccess {
    val fileSystemInformation: StateFlow<Map<String, FileInformation>>
    suspend fun read(fileId: UInt): Result<UByteArray>
    suspend fun readPartial(fileId: UInt, start: UInt, length: UInt): Result<UByteArray>
    suspend fun write(fileId: UInt, data: UByteArray): Result<Unit>
    suspend fun writePartial(fileId: UInt, fullFileData: UByteArray, start: UInt, length: UInt): Result<Unit>
}

/** A file of the device's file system: its id and what may be done with it */
data class FileInformation(val fileId: UInt, val fileConstraints: Set<String>)

/** A partition of the device's memory, as the product information describes it */
data class PartitionInformation(
    val absoluteAddress: UInt,
    val partitionSize: UInt,
    val usedNvm: UsedNvm,
    val updateClassification: UpdateClassification,
)

/** Which non-volatile memory holds a partition */
enum class UsedNvm {
    Internal, External;

    companion object {
        /** Exact name match; null for a missing or unknown name */
        fun from(value: String?): UsedNvm? = values().firstOrNull { it.name == value }
    }
}

/** How a firmware update treats a partition */
enum class UpdateClassification {
    Firmware, Data, Persistent;

    companion object {
        fun from(value: String?): UpdateClassification? = values().firstOrNull { it.name == value }
    }
}

/** Where a file lies and how long its content is */
data class FatEntry(val address: UInt, val length: UInt)
