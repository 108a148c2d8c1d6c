package com.galvemex.mobileapps.userinterface.background

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.galvemex.mobileapps.analytics.DatalakeLogHandler
import com.galvemex.mobileapps.ditutility.BridgeModuleMediator
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's background work as WorkManager runs it, with the configuration that the app's Application gives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class BackgroundWorkTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()

        private const val WORKERS = "com.galvemex.mobileapps.userinterface.background.workers."
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val app = AppDriver()

    @Before
    fun start() {
        app.bluetoothOn()
        app.grantAllPermissions()
        app.startAsTheHost()
    }

    @After
    fun close() = app.close()

    @Test
    fun workManagerRunsEachOfTheAppsWorkersOnce() {
        app.launch().pairTheSimulatedDevices()
        val workManager = WorkManager.getInstance(context)
        val outcomes = listOf(
            WORKERS + "UpdateTimeStampWorker",
            WORKERS + "HealthSyncWorker",
            WORKERS + "LogHealthDataWorker",
            WORKERS + "LogMonitoringDataWorker",
            WORKERS + "HealthDataLoggingNotTriggeredWorker",
            WORKERS + "MonitoringDataLoggingNotTriggeredWorker",
            WORKERS + "UploadLogsWorker",
            "com.galvemex.mobileapps.userinterface.emonitoring.platform.EMonitoringPostingWorker",
        ).associate { name ->
            val request = OneTimeWorkRequest.Builder(Class.forName(name).asSubclass(ListenableWorker::class.java)).build()
            workManager.enqueue(request)
            val info = workManager.awaitFinished(request.id)
            name.substringAfterLast('.') to "${info.state} at run ${info.runAttemptCount}"
        }
        // The simulated devices don't support health and monitoring data logging: those two workers record the failure.
        assertEquals(
            mapOf(
                "UpdateTimeStampWorker" to "SUCCEEDED at run 1",
                "HealthSyncWorker" to "SUCCEEDED at run 1",
                "LogHealthDataWorker" to "FAILED at run 1",
                "LogMonitoringDataWorker" to "FAILED at run 1",
                "HealthDataLoggingNotTriggeredWorker" to "SUCCEEDED at run 1",
                "MonitoringDataLoggingNotTriggeredWorker" to "SUCCEEDED at run 1",
                "UploadLogsWorker" to "SUCCEEDED at run 1",
                "EMonitoringPostingWorker" to "SUCCEEDED at run 1",
            ),
            outcomes
        )
        val datalake = BridgeModuleMediator.containerResolver.resolve(DatalakeLogHandler::class.java)!!
        val records = datalake.getAllMetaData().map { datalake.getMetaDataItem(it).getOrThrow() }
        assertTrue(records.contains("Health Data Reading failed: com.galvemex.mobilesdk.common.SMException: Invalid request: Unsupported"))
        assertTrue(records.contains("Monitoring Data Reading failed: Invalid request: Unsupported"))
    }
}
