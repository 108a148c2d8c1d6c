/*
 * The items of the data logging developer screen: a pending data-lake log file with its content, a
 * stored metadata line, and the counts of the last payload upload.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.datalogging

/** A log file waiting to be uploaded: its file name and its content. */
data class LogEntry(val name: String, val content: String)

/**
 * A stored metadata line. Its name is the time it was saved in milliseconds, so [timestamp] reads
 * it back (a name that is no number sorts first).
 */
data class MetaData(val name: String, val content: String) {
    val timestamp: Long get() = name.substringBefore('.').toLongOrNull() ?: 0L
}

/** Counts of the last upload of the pending payloads; all zero before the first one. */
data class PayloadsSendState(val total: Int = 0, val successCount: Int = 0, val failedCount: Int = 0)
