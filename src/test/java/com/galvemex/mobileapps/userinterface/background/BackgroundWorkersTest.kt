package com.galvemex.mobileapps.userinterface.background

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.galvemex.mobileapps.userinterface.RecordingAnalyticsLogger
import com.galvemex.mobileapps.analytics.DatalakeLogHandler
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.ProductId
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.application.health.service.health.HealthManagerWrapper
import com.galvemex.mobileapps.userinterface.background.workers.HealthDataLoggingNotTriggeredWorker
import com.galvemex.mobileapps.userinterface.background.workers.HealthSyncWorker
import com.galvemex.mobileapps.userinterface.background.workers.LogHealthDataWorker
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.PrivateLabel
import com.galvemex.mobilesdk.services.health.HealthSyncData
import com.galvemex.mobilesdk.services.common.AsyncResult
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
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
    private val analytics = RecordingAnalyticsLogger()

    @Test
    fun healthSyncSucceedsOnlyWhenNoDeviceFailed() = runBlocking {
        val synced = HealthSyncWorker(context, parameters(), FakeHealth(emptyMap()), dispatchers)
        val failed = HealthSyncWorker(
            context, parameters(), FakeHealth(mapOf(deviceKey() to AsyncResult.Failure(SMError.CommunicationFailure("lost")))), dispatchers
        )
        assertEquals(Result.success(), synced.doWork())
        assertEquals(Result.failure(), failed.doWork())
    }

    @Test
    fun healthDataLoggingRestartsTheWatchdogAndReportsItsOutcome() = runBlocking {
        val manager = RecordingBackgroundServiceManager()
        val datalake = RecordingDatalake()
        val worker = LogHealthDataWorker(
            context, parameters(), FakeHealth(emptyMap(), logFails = true), datalake, dispatchers, analytics, manager
        )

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
        assertEquals(Result.success(), HealthDataLoggingNotTriggeredWorker(context, parameters(), dispatchers, analytics).doWork())
        assertEquals(listOf(Events.healthDataLoggingInactivity.toString()), analytics.events.map { it.first })
    }

    private fun parameters(): WorkerParameters {
        val direct = Executor { it.run() }
        return WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            Dispatchers.Unconfined, WorkManagerTaskExecutor(direct), NoWorkers,
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() }
        )
    }

    private fun deviceKey() = DeviceKey("123", Side.LEFT, ProductId("1.0", "TEST"), "Left", PrivateLabel.NO, "Left")

    private object NoWorkers : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
    }

    private class FakeHealth(
        private val syncResult: Map<DeviceKey, AsyncResult<HealthSyncData, SMError>>,
        private val logFails: Boolean = false,
    ) : HealthManagerWrapper {
        override suspend fun sync() = syncResult
        override suspend fun getSupportedMetrics() = TODO()
        override suspend fun getStepsCount(startDate: java.util.Date, endDate: java.util.Date) = TODO()
        override suspend fun getUserActivityData(startDate: java.util.Date, endDate: java.util.Date) = TODO()
        override suspend fun logDataToAnalyticsLogger() {
            if (logFails) throw IllegalStateException("no devices")
        }
    }

    private class RecordingDatalake : DatalakeLogHandler {
        val messages = mutableListOf<String>()
        override fun saveLogDataMetaData(message: String) {
            messages += message
        }
        override fun getPendingList() = emptyList<String>()
        override fun getItem(fileName: String) = TODO()
        override fun deleteAllLogs() = true
        override fun getAllMetaData() = messages
        override fun getMetaDataItem(name: String) = TODO()
        override fun deleteMetaData() = true
    }

    private class RecordingBackgroundServiceManager : BackgroundServiceManager {
        var healthWatchdogs = 0
        override fun scheduleHealthDataLoggingNotTriggeredEvent() {
            healthWatchdogs++
        }
        override fun scheduleMonitoringDataLoggingNotTriggeredEvent() = Unit
        override fun cancelAll() = Unit
    }
}
