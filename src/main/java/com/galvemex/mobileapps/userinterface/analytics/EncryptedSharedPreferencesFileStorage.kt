/*
 * Keeps string entries in one EncryptedSharedPreferences file, each under the key prefix +
 * fileName. Several storages with distinct prefixes can therefore share the file, and each lists
 * and clears only its own keys. Every operation reports errors as a failed Result instead of
 * throwing.
 */
package com.galvemex.mobileapps.userinterface.analytics

import android.content.res.Resources
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import kotlin.Result

open class EncryptedSharedPreferencesFileStorage(
    private val prefs: EncryptedSharedPreferences,
    private val prefix: String,
) : FileStorage<String> {
    override fun storeEntry(fileName: String, content: String): Result<Unit> = runCatching {
        // Empty name or content is rejected, so a stored entry is never an empty string.
        if (fileName.isEmpty() || content.isEmpty()) {
            throw IllegalArgumentException("Saving is not allowed if any of the following are empty:: fileName: $fileName, content: $content")
        }

        val key = createItemKey(fileName)
        // commit = true writes synchronously before the call returns.
        prefs.edit(commit = true) {
            putString(key, content)
        }
    }

    override fun getEntry(fileName: String): Result<String> = runCatching {
        validateNotEmpty(fileName)

        val key = createItemKey(fileName)
        // A missing key yields a failed Result holding NotFoundException rather than null.
        prefs.getString(key, null) ?: throw Resources.NotFoundException("entry does not exist: $fileName")
    }

    /**
     * With prefix "p-", key "p-a" lists as "a" and key "q-b" is skipped.
     */
    override fun getEntryList(): List<String> = prefs.all.keys.mapNotNull {
        if (it.startsWith(prefix)) {
            it.removePrefix(prefix)
        } else {
            null
        }
    }

    override fun deleteEntry(fileName: String): Result<Unit> = runCatching {
        validateNotEmpty(fileName)

        val key = createItemKey(fileName)
        prefs.edit(commit = true) {
            remove(key)
        }
    }

    /**
     * True only if every delete succeeded; with no entries, all on the empty list gives true.
     */
    override fun clearFileStorage(): Boolean = getEntryList().map { deleteEntry(it) }.all { it.isSuccess }

    private fun createItemKey(fileName: String): String = prefix + fileName

    private fun validateNotEmpty(fileName: String) {
        if (fileName.isEmpty()) {
            throw IllegalArgumentException("File name is empty")
        }
    }
}
