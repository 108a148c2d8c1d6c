/*
 * Wraps another FileStorage so callers work with IN values while the inner storage holds OUT
 * values. Writes encode before delegating and reads decode afterwards, with each encoder exception
 * turned into a failed Result. Listing, deleting and clearing pass straight through.
 */
package com.galvemex.mobileapps.userinterface.analytics

import kotlin.Result

class EncodedFileStorage<IN, OUT>(
    private val storage: FileStorage<OUT>,
    private val encoder: FileEncoder<IN, OUT>,
) : FileStorage<IN> {
    override fun storeEntry(fileName: String, content: IN): Result<Unit> {
        val encodedContent = runCatching { encoder.encode(content) }

        return if (encodedContent.isSuccess) {
            storage.storeEntry(fileName, encodedContent.getOrThrow())
        } else {
            // The !! cannot throw, because a failed Result always holds its exception.
            Result.failure(encodedContent.exceptionOrNull()!!)
        }
    }

    override fun getEntry(fileName: String): Result<IN> {
        val content = storage.getEntry(fileName)

        // A read failure is passed on unchanged, while a decode exception becomes a failure
        // through runCatching.
        return if (content.isSuccess) {
            runCatching { encoder.decode(content.getOrThrow()) }
        } else {
            Result.failure(content.exceptionOrNull()!!)
        }
    }

    override fun getEntryList() = storage.getEntryList()

    override fun deleteEntry(fileName: String) = storage.deleteEntry(fileName)

    override fun clearFileStorage(): Boolean = storage.clearFileStorage()
}
