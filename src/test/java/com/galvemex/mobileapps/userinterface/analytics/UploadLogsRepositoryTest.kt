/*
 * Runs UploadLogsRepository.uploadPayloads against a signed-in SignedInCloud and an in-memory
 * Datalake of named JSON payloads. It checks the returned worker Result with its total,
 * successCount and failedCount data, which payloads are still pending afterwards, what the cloud
 * received and which analytics events were recorded. A payload that cannot be sent makes the whole
 * run fail, keeps every payload pending and is reported as payloadUploadFailed. A payload added
 * while a run is in progress is left for the next run. web is closed after each test.
 */
package com.galvemex.mobileapps.userinterface.analytics

import androidx.work.ListenableWorker.Result
import androidx.work.workDataOf
import com.galvemex.mobileapps.analytics.DatalakeLogHandler
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.userinterface.RecordingAnalyticsLogger
import com.galvemex.mobileapps.userinterface.SignedInCloud
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UploadLogsRepositoryTest {
    private val web = SignedInCloud()
    private val analytics = RecordingAnalyticsLogger()

    @After
    fun close() = web.close()

    /**
     * Wires the repository to the cloud's configurator, call manager and utilities, so each test
     * only chooses the datalake.
     */
    private fun repository(datalake: DatalakeLogHandler) =
        UploadLogsRepository(web.webConfigurator, web.apiCallManager, web.webUtils, datalake, analytics)

    @Test
    fun pendingPayloadsReachTheDatalakeAndAreDeletedOnceAllWent() = runBlocking {
        web.activate()
        val datalake = Datalake("log1" to """{"event":"a"}""", "log2" to """{"event":"b"}""")

        // Both payloads sent gives success with total 2, successCount 2 and failedCount 0, and
        // both are deleted.
        assertEquals(Result.success(workDataOf("total" to 2, "successCount" to 2, "failedCount" to 0)), repository(datalake).uploadPayloads())
        assertEquals(emptyList<String>(), datalake.getPendingList())
        // The posted body is read as a JSON array, and its event fields follow the map's insertion
        // order, a then b.
        assertEquals(listOf("a", "b"), web.posted("datalake/payloads").let { sent -> (0 until sent.length()).map { sent.getJSONObject(it).getString("event") } })
    }

    @Test
    fun refusedPayloadsFailTheUploadStayAndAreReported() = runBlocking {
        web.activate()
        val datalake = Datalake("log1" to """{"event":"a"}""", "log2" to "not json")

        // "not json" cannot be sent, so the counts are 1 and 1 and the result is failure; neither
        // payload is deleted, not even log1, which went out.
        assertEquals(Result.failure(workDataOf("total" to 2, "successCount" to 1, "failedCount" to 1)), repository(datalake).uploadPayloads())
        assertEquals(listOf("log1", "log2"), datalake.getPendingList())
        assertEquals(listOf(Event.payloadUploadFailed.toString()), analytics.events.map { it.first })
    }

    @Test
    fun aPayloadLoggedDuringTheRunStaysForTheNext() = runBlocking {
        web.activate()
        val datalake = Datalake("log1" to """{"event":"a"}""")
        // Delegates everything to datalake but adds log2 whenever an item is read, the way a log
        // written during the upload would appear.
        val loggingMeanwhile = object : DatalakeLogHandler by datalake {
            override fun getItem(fileName: String) = datalake.getItem(fileName).also { datalake.logs["log2"] = """{"event":"b"}""" }
        }

        assertEquals(Result.success(workDataOf("total" to 1, "successCount" to 1, "failedCount" to 0)), repository(loggingMeanwhile).uploadPayloads())
        // Only log1 was in the list the run started from, so only log1 is deleted and log2 waits
        // for the next run.
        assertEquals(listOf("log2"), datalake.getPendingList())
    }

    /**
     * Keeps payloads in insertion order. getItem fails with NoSuchElementException for an unknown
     * name, and the metadata side holds nothing.
     */
    private class Datalake(vararg payloads: Pair<String, String>) : DatalakeLogHandler {
        /**
         * Public so that the delegating handler in the third test can add to it mid-run.
         */
        val logs = linkedMapOf(*payloads)
        override fun getPendingList() = logs.keys.toList()
        override fun getItem(fileName: String) = logs[fileName]?.let { kotlin.Result.success(it) } ?: kotlin.Result.failure(NoSuchElementException(fileName))
        override fun deleteAllLogs() = true.also { logs.clear() }
        override fun deleteLog(fileName: String) = logs.remove(fileName) != null
        override fun saveLogDataMetaData(message: String) = Unit
        override fun getAllMetaData() = emptyList<String>()
        override fun getMetaDataItem(name: String) = kotlin.Result.failure<String>(NoSuchElementException(name))
        override fun deleteMetaData() = true
    }
}
