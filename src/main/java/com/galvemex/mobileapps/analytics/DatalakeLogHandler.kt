/*
 * Keeps the analytics log payloads waiting for upload to the data lake, and short metadata lines
 * about each data-collection run, each under its own name. Reads give a failed Result when the
 * named entry can't be read; deletes report whether every entry went.
 */
package com.galvemex.mobileapps.analytics

interface DatalakeLogHandler {
    fun getPendingList(): List<String>

    fun getItem(fileName: String): Result<String>

    fun deleteAllLogs(): Boolean

    fun deleteLog(fileName: String): Boolean

    fun saveLogDataMetaData(message: String)

    fun getAllMetaData(): List<String>

    fun getMetaDataItem(name: String): Result<String>

    fun deleteMetaData(): Boolean
}
