/*
 * A store of named entries (log files): write, read, list, delete one, clear all. Failures come
 * back as Result values rather than exceptions.
 */
package com.galvemex.mobileapps.userinterface.analytics

interface FileStorage<T> {
    fun storeEntry(fileName: String, content: T): Result<Unit>
    fun getEntry(fileName: String): Result<T>
    fun getEntryList(): List<String>
    fun deleteEntry(fileName: String): Result<Unit>
    /** True when every entry was deleted. */
    fun clearFileStorage(): Boolean
}
