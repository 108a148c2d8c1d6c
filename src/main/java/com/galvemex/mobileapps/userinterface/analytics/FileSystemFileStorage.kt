/*
 * Stores each entry as a file of that name under a fixed directory, reading and writing whole byte
 * arrays. Errors reach the caller as failed Results. Listing and clearing look only at regular
 * files directly inside the directory.
 */
package com.galvemex.mobileapps.userinterface.analytics

import java.io.File
import java.io.IOException
import kotlin.Result

/**
 * Stores the content in the filesystem
 */
internal class FileSystemFileStorage(directoryPath: String) : FileStorage<ByteArray> {
    private val directory = File(directoryPath)

    override fun storeEntry(fileName: String, content: ByteArray): Result<Unit> {
        return runCatching {
            // A name such as "a/b" makes mkdirs create subdirectory a, and writeBytes then
            // replaces any existing file.
            fileFromName(fileName).apply {
                // Ensure existence of parent directory
                parentFile?.mkdirs()
                writeBytes(content)
            }
        }
    }

    override fun getEntry(fileName: String): Result<ByteArray> {
        return runCatching {
            // A missing or unreadable file becomes a failed Result.
            fileFromName(fileName).readBytes()
        }
    }

    override fun getEntryList(): List<String> {
        // Entries stored in subdirectories are not listed, since only direct regular files count.
        return files().map { file -> file.name }.toList()
    }

    override fun deleteEntry(fileName: String): Result<Unit> {
        fileFromName(fileName).apply {
            // delete returns false for a missing file as well as a failed deletion, and both
            // become an IOException failure.
            return if (delete()) {
                Result.success(Unit)
            } else {
                Result.failure(IOException("Failed to delete file $this"))
            }
        }
    }

    override fun clearFileStorage(): Boolean {
        // Every file is attempted even after one fails, and an empty directory gives true.
        return files().map { it.delete() }.all { it }
    }

    private fun fileFromName(filename: String): File {
        return File(directory, filename)
    }

    private fun files(): List<File> {
        // listFiles returns null when the directory does not exist, which yields an empty list.
        return directory.listFiles()?.filter { file -> file.isFile } ?: emptyList()
    }
}
