/*
 * Tests individual workers by building them directly with small in-file implementations and
 * calling doWork under runBlocking, with no WorkManager involved. FakeHealth returns a fixed sync
 * map and can throw from logDataToAnalyticsLogger. RecordingDatalake keeps metadata messages, and
 * RecordingBackgroundServiceManager counts watchdog schedules. RecordingAnalyticsLogger keeps
 * event names in order. Each test compares the worker's Result with the events, messages and
 * counts it left behind, and the last test checks which worker BackgroundWorkerFactory builds for
 * a class name.
 */
package com.galvemex.mobileapps.userinterface.background

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.galvemex.mobileapps.userinterface.FakeMonitoring
import com.galvemex.mobileapps.userinterface.RecordingAnalyticsLogger
import com.galvemex.mobileapps.userinterface.SignedInCloud.Companion.unused
import com.galvemex.mobileapps.userinterface.analytics.MonitoringAnalyticsRepository
import com.galvemex.mobileapps.userinterface.background.workers.LogMonitoringDataWorker
import com.galvemex.mobileapps.userinterface.background.workers.factory.BackgroundWorkerFactory
import com.galvemex.mobileapps.userinterface.testDeviceKey
import com.galvemex.mobileapps.userinterface.testWorkerParameters
import com.galvemex.mobileapps.analytics.DatalakeLogHandler
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.application.health.service.health.HealthManagerWrapper
import com.galvemex.mobileapps.userinterface.background.workers.HealthDataLoggingNotTriggeredWorker
import com.galvemex.mobileapps.userinterface.background.workers.HealthSyncWorker
import com.galvemex.mobileapps.userinterface.background.workers.LogHealthDataWorker
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.health.HealthSyncData
import com.galvemex.mobilesdk.services.common.AsyncResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.galvemex.mobileapps.analytics.impl.Event as Events

@RunWith(RobolectricTestRunner::class)
class BackgroundWorkersTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val dispatchers = DispatcherProviderFactory()
    /**
     * Shared by every worker in a test, so events from several runs collect in one list, in order.
     */
    private val analytics = RecordingAnalyticsLogger()

    @Test
    fun healthSyncSucceedsOnlyWhenNoDeviceFailed() = runBlocking {
        val synced = HealthSyncWorker(context, testWorkerParameters(), FakeHealth(emptyMap()), dispatchers)
        val failed = HealthSyncWorker(
            context, testWorkerParameters(), FakeHealth(mapOf(testDeviceKey() to AsyncResult.Failure(SMError.CommunicationFailure("lost")))), dispatchers
        )
        // An empty sync map counts as no failure. A single device mapped to AsyncResult.Failure
        // turns the result into Result.failure().
        assertEquals(Result.success(), synced.doWork())
        assertEquals(Result.failure(), failed.doWork())
    }

    @Test
    fun healthDataLoggingRestartsTheWatchdogAndReportsItsOutcome() = runBlocking {
        val manager = RecordingBackgroundServiceManager()
        val datalake = RecordingDatalake()
        val worker = LogHealthDataWorker(
            context, testWorkerParameters(), FakeHealth(emptyMap(), logFails = true), datalake, dispatchers, analytics, manager
        )

        // The health manager throws, so the worker returns failure. It still schedules the
        // not-triggered watchdog once, records the started, start and fail events in that order,
        // and saves a message beginning "Health Data Reading failed".
        assertEquals(Result.failure(), worker.doWork())
        assertEquals(1, manager.healthWatchdogs)
        assertEquals(
            listOf(Events.backgroundOperationStarted, Events.healthDataLoggingStart, Events.healthDataLoggingFail).map { it.toString() },
            analytics.events.map { it.first }
        )
        assertEquals(true, datalake.messages.single().startsWith("Health Data Reading failed"))
    }

    @Test
    fun notTriggeredWorkerReportsTheInactivity() = runBlocking {
        // This worker only records healthDataLoggingInactivity and then succeeds.
        assertEquals(Result.success(), HealthDataLoggingNotTriggeredWorker(context, testWorkerParameters(), dispatchers, analytics).doWork())
        assertEquals(listOf(Events.healthDataLoggingInactivity.toString()), analytics.events.map { it.first })
    }

    @Test
    fun monitoringDataLoggingRestartsTheWatchdogAndReportsSuccessOrFailure() = runBlocking {
        val manager = RecordingBackgroundServiceManager()
        val datalake = RecordingDatalake()
        // Builds a new worker on each call over the shared datalake, analytics and manager, so the
        // second run's records follow the first's.
        fun worker(failure: Exception?) = LogMonitoringDataWorker(context, testWorkerParameters(),
            MonitoringAnalyticsRepository(FakeMonitoring(emptyMap(), analyticsFailure = failure)), datalake, dispatchers, analytics, manager)

        assertEquals(Result.success(), worker(null).doWork())
        // Two runs give two watchdog schedules whatever the outcome. The failure message is
        // "Monitoring Data Reading failed" followed by a colon and the exception's message, "not
        // started" here.
        assertEquals(Result.failure(), worker(IllegalStateException("not started")).doWork())
        assertEquals(2, manager.monitoringWatchdogs)
        assertEquals(listOf("Monitoring Data Reading succeeded", "Monitoring Data Reading failed: not started"), datalake.messages)
        assertEquals(
            listOf(Events.backgroundOperationStarted, Events.monitoringDataLoggingStart, Events.monitoringDataLoggingSuccess,
                Events.backgroundOperationStarted, Events.monitoringDataLoggingStart, Events.monitoringDataLoggingFail).map { it.toString() },
            analytics.events.map { it.first }
        )
    }

    @Test
    fun workerFactoryBuildsTheNamedWorkerAndNoneForOtherNames() {
        // Every other factory slot gets unused(), so only the LogMonitoringDataWorker factory is
        // exercised.
        val factory = BackgroundWorkerFactory(unused(), unused(), unused(), unused(), object : LogMonitoringDataWorker.Factory {
            override fun create(context: Context, workerParameters: WorkerParameters) = LogMonitoringDataWorker(context, workerParameters,
                MonitoringAnalyticsRepository(FakeMonitoring(emptyMap())), RecordingDatalake(), dispatchers, analytics, RecordingBackgroundServiceManager())
        }, unused(), unused())

        assertEquals(LogMonitoringDataWorker::class.java, factory.createWorker(context, LogMonitoringDataWorker::class.java.name, testWorkerParameters())?.javaClass)
        // An unknown class name gives null; under WorkManager's WorkerFactory contract, that
        // leaves creation to the default factory.
        assertEquals(null, factory.createWorker(context, "com.example.OtherWorker", testWorkerParameters()))
    }

    private class FakeHealth(
        private val syncResult: Map<DeviceKey, AsyncResult<HealthSyncData, SMError>>,
        private val logFails: Boolean = false,
    ) : HealthManagerWrapper {
        /**
         * Returns the given map of DeviceKey to result; an AsyncResult.Failure entry is what makes
         * HealthSyncWorker fail.
         */
        override suspend fun sync() = syncResult
        override suspend fun getSupportedMetrics() = TODO()
        override suspend fun getStepsCount(startDate: java.util.Date, endDate: java.util.Date) = TODO()
        override suspend fun getUserActivityData(startDate: java.util.Date, endDate: java.util.Date) = TODO()
        override suspend fun logDataToAnalyticsLogger() {
            if (logFails) throw IllegalStateException("no devices")
        }
    }

    /**
     * Keeps every saveLogDataMetaData message in order and lists them as its metadata; getItem and
     * getMetaDataItem throw.
     */
    private class RecordingDatalake : DatalakeLogHandler {
        val messages = mutableListOf<String>()
        override fun saveLogDataMetaData(message: String) {
            messages += message
        }
        override fun getPendingList() = emptyList<String>()
        override fun getItem(fileName: String) = TODO()
        override fun deleteAllLogs() = true
        override fun deleteLog(fileName: String) = true
        override fun getAllMetaData() = messages
        override fun getMetaDataItem(name: String) = TODO()
        override fun deleteMetaData() = true
    }

    /**
     * Counts each schedule call per watchdog kind; cancelAll does nothing.
     */
    private class RecordingBackgroundServiceManager : BackgroundServiceManager {
        var healthWatchdogs = 0
        var monitoringWatchdogs = 0
        override fun scheduleHealthDataLoggingNotTriggeredEvent() {
            healthWatchdogs++
        }
        override fun scheduleMonitoringDataLoggingNotTriggeredEvent() {
            monitoringWatchdogs++
        }
        override fun cancelAll() = Unit
    }
}
