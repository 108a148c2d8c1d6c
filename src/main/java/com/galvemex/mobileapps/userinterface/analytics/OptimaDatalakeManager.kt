/*
 * The app's datalake log handler: keeps the analytics payloads that the SDK logs, waiting for
 * upload, and the metadata lines of each data-collection run, each entry under a name made of the
 * time it was stored, in the app's encrypted preferences (kept apart by their prefixes).
 */
package com.galvemex.mobileapps.userinterface.analytics

import androidx.security.crypto.EncryptedSharedPreferences
import com.galvemex.mobileapps.analytics.DatalakeLogHandler
import com.galvemex.mobilesdk.requiredinterface.AnalyticsLogger
import java.util.concurrent.atomic.AtomicLong

class OptimaDatalakeManager(encryptedSharedPreferences: EncryptedSharedPreferences) : DatalakeLogHandler, AnalyticsLogger {
    private val logs: FileStorage<String> = LogFileStorage(encryptedSharedPreferences)
    private val metaData: FileStorage<String> = EncryptedSharedPreferencesFileStorage(encryptedSharedPreferences, "OPTIMA_METADATA-")
    private val lastName = AtomicLong()

    /** Names follow the storing time; two entries stored in the same millisecond still get their own */
    private fun nextName(): String =
        lastName.updateAndGet { last -> maxOf(last + 1, System.currentTimeMillis()) }.toString()

    override fun log(payload: String) {
        logs.storeEntry(nextName(), payload)
    }

    override fun getPendingList(): List<String> = logs.getEntryList().sorted()

    override fun getItem(fileName: String): Result<String> = logs.getEntry(fileName)

    override fun deleteAllLogs(): Boolean = logs.clearFileStorage()

    override fun deleteLog(fileName: String): Boolean = logs.deleteEntry(fileName).isSuccess

    override fun saveLogDataMetaData(message: String) {
        metaData.storeEntry(nextName(), message)
    }

    override fun getAllMetaData(): List<String> = metaData.getEntryList().sorted()

    override fun getMetaDataItem(name: String): Result<String> = metaData.getEntry(name)

    override fun deleteMetaData(): Boolean = metaData.clearFileStorage()
}
