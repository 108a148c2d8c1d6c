/*
 * Drives DeviceAnalyticsLogger against in-memory fakes: a data manager that hands out a fixed list
 * of data sets and records what gets marked processed, a consent service that looks sequence
 * numbers up in a map, and an analytics sink that collects payload strings or throws a chosen
 * failure. Each test sets fields on these fakes, runs the logger under runBlocking, and then
 * checks three things: the returned HealthError (null means success), the recorded payloads and
 * the processed calls. JUnit builds a new instance for each test, so the mutable fields start
 * empty every time.
 */
package com.galvemex.health.component.service.analyticslogging

import com.galvemex.health.analytics.HealthAnalyticsLogger
import com.galvemex.health.cache.DeviceDataManager
import com.galvemex.health.component.exception.ConsentIsNotGrantedException
import com.galvemex.health.component.service.SchemaConsentService
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.cache.HealthProfile
import com.galvemex.health.model.cache.IntervalLoggingData
import com.galvemex.health.model.device.DeviceTableRow
import com.galvemex.health.utils.chargingPeriodTimeTableSchemaId
import com.galvemex.health.utils.intervalLoggingStepCountTableSchemaId
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric for android.util.Log, which the logger writes to.
@RunWith(RobolectricTestRunner::class)
class DeviceAnalyticsLoggerTest {
    private val device = object : HCHealthDevice {
        override val serialNumber = "SN1"
    }
    /**
     * Holds every payload the sink accepted, in arrival order; the chunking test parses each one
     * as JSON.
     */
    private val payloads = mutableListOf<String>()
    /**
     * When set, every logPayload call throws it, which is how the failure test reaches each error
     * mapping.
     */
    private var logFailure: Throwable? = null
    private val loggedSeqNumbers = mutableMapOf<String, Int>()
    private val dataManager = FakeDeviceDataManager()
    private val logger = DeviceAnalyticsLogger(
        dataManager,
        object : SchemaConsentService {
            // A schema with no entry yields null, meaning nothing of it counts as logged before.
            override suspend fun getSequenceNumberForSchema(serialNumber: String, schemaId: String) = loggedSeqNumbers[schemaId]
        },
        object : HealthAnalyticsLogger {
            override fun logPayload(payload: String) {
                // Throwing before the append keeps a failed payload out of payloads.
                logFailure?.let { throw it }
                payloads += payload
            }
        },
    )
    /**
     * Seven rows with seqNo 1 to 7 and steps equal to ten times the seqNo, so row 3 carries 30
     * steps.
     */
    private val rows = (1..7).map { DeviceTableRow(it, mapOf("steps" to it * 10)) }
    /**
     * Consents only to the interval step count schema, and the same seven rows fill the charging,
     * time and step count tables.
     */
    private val dataSet = DeviceDataSet(
        readAt = Instant.parse("2026-01-01T10:00:00Z"),
        consentedSchemaIds = setOf(intervalLoggingStepCountTableSchemaId),
        healthProfile = HealthProfile(mapOf("age" to 70)),
        chargingData = rows,
        intervalLoggingData = IntervalLoggingData(time = rows, stepCount = rows),
    )

    private class FakeDeviceDataManager : DeviceDataManager {
        // Returned by every read; its last element is what skipUnprocessedData hands back.
        var unprocessed = emptyList<DeviceDataSet>()
        var failure: Throwable? = null
        // Counts reads so a test can show that argument checks come before any read.
        var reads = 0
        // Gets one entry per setDataAsProcessed call: the data sets and the includeMetaFeatures
        // flag.
        val processed = mutableListOf<Pair<List<DeviceDataSet>, Boolean>>()

        override suspend fun readUnprocessedData(
            deviceSerialNumber: String,
            operationType: DeviceDataManager.OperationType,
            maxCountOfRequestedItems: Int,
        ): List<DeviceDataSet> {
            reads++
            return unprocessed
        }

        // Throws the configured failure if there is one, otherwise returns the last unprocessed
        // data set.
        override suspend fun skipUnprocessedData(deviceSerialNumber: String, operationType: DeviceDataManager.OperationType) =
            failure?.let { throw it } ?: unprocessed.last()

        override suspend fun setDataAsProcessed(
            deviceSerialNumber: String,
            operationType: DeviceDataManager.OperationType,
            deviceDataSets: List<DeviceDataSet>,
            includeMetaFeatures: Boolean,
        ) {
            processed += deviceDataSets to includeMetaFeatures
        }
    }

    /**
     * Defaults to two rows per payload and a request size of 100, and returns the logger's
     * HealthError or null.
     */
    private fun log(maxPayloadSize: Int = 2, maxRequestSize: Int = 100) =
        runBlocking { logger.executeDataLogging(device, maxPayloadSize, maxRequestSize) }

    @Test
    fun sizesOutOfRangeAreRefusedBeforeAnyRead() {
        // For a zero payload size the whole error is compared, message text included.
        val refused = HealthError.InvalidArgument(
            HealthError.InvalidArgumentReason.OutOfRange("Max count of logged items should be equal or greater then 1")
        )
        assertEquals(refused, log(maxPayloadSize = 0))
        // Request sizes 0 and 1001 both fall outside the accepted range; only the error type is
        // checked.
        assertTrue(log(maxRequestSize = 0) is HealthError.InvalidArgument)
        assertTrue(log(maxRequestSize = 1001) is HealthError.InvalidArgument)
        // No read happened, so validation runs before the data manager is touched.
        assertEquals(0, dataManager.reads)
    }

    @Test
    fun consentedRowsAfterTheLoggedSequenceNumberGoOutInChunksAndAreMarkedProcessed() {
        // Sequence number 2 already logged means rows 1 and 2 are left out.
        loggedSeqNumbers[intervalLoggingStepCountTableSchemaId] = 2
        dataManager.unprocessed = listOf(dataSet)

        assertNull(log())

        val sent = payloads.map { Json.parseToJsonElement(it).jsonObject }
        // Rows 3 to 7, split at two per payload, give [3, 4], [5, 6] and [7].
        assertEquals(
            listOf(listOf(3, 4), listOf(5, 6), listOf(7)),
            sent.map { payload -> payload.getValue("rows").jsonArray.map { it.jsonObject.getValue("seqNo").jsonPrimitive.int } },
        )
        val first = sent.first()
        assertEquals(intervalLoggingStepCountTableSchemaId, first.getValue("schemaId").jsonPrimitive.content)
        assertEquals("SN1", first.getValue("deviceSerialNumber").jsonPrimitive.content)
        // capturedAt is the data set's readAt shown as an offset date-time in the system default
        // zone.
        assertEquals(
            OffsetDateTime.ofInstant(dataSet.readAt, ZoneId.systemDefault()).toString(),
            first.getValue("capturedAt").jsonPrimitive.content,
        )
        assertEquals(30, first.getValue("rows").jsonArray[0].jsonObject.getValue("steps").jsonPrimitive.int)
        // There is one processed call for the whole data set, with meta features excluded.
        assertEquals(listOf(listOf(dataSet) to false), dataManager.processed)
    }

    @Test
    fun failuresBecomeHealthErrorsAndLeaveTheDataUnprocessed() {
        // Consent moves to the charging period schema, which has no logged sequence number.
        dataManager.unprocessed = listOf(dataSet.copy(consentedSchemaIds = setOf(chargingPeriodTimeTableSchemaId)))
        val lost = HealthError.InternalFailure("link lost")
        // Each exception thrown by the sink maps to the HealthError paired with it.
        mapOf(
            DeviceCommunicationException(lost) to lost,
            ConsentIsNotGrantedException() to
                HealthError.AnalyticsLoggingFailure(HealthError.AnalyticsLoggingFailureReason.LoggingDisabled),
            UnsupportedOperationException() to HealthError.InvalidRequest(HealthError.InvalidRequestReason.Unsupported),
            IllegalStateException() to HealthError.InternalFailure(""),
        ).forEach { (thrown, error) ->
            logFailure = thrown
            assertEquals(error, log())
        }
        // setDataAsProcessed was never called across all four failures.
        assertTrue(dataManager.processed.isEmpty())
    }

    @Test
    fun skippingMarksWhereTheSkipEndedAsProcessed() = runBlocking {
        dataManager.unprocessed = listOf(dataSet)
        // A successful skip marks the returned data set processed with meta features included.
        assertNull(logger.syncSeqNumbersAndSetAsCurrent("SN1"))
        assertEquals(listOf(listOf(dataSet) to true), dataManager.processed)

        dataManager.failure = UnsupportedOperationException()
        // An UnsupportedOperationException from the skip is also reported as success.
        assertNull(logger.syncSeqNumbersAndSetAsCurrent("SN1"))
        dataManager.failure = IllegalStateException()
        // An IllegalStateException without a message becomes an InternalFailure carrying the text
        // null.
        assertEquals(HealthError.InternalFailure("null"), logger.syncSeqNumbersAndSetAsCurrent("SN1"))
    }
}
