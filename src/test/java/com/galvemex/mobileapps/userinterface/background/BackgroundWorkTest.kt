/*
 * Runs each of the app's workers once through WorkManager in an app started as the host, with the
 * simulated devices paired and Insights activated. It checks that every worker finishes SUCCEEDED
 * on its first attempt. The cloud is created once for the class, and its base URL is set as a
 * system property before any app starts, so the app's calls go to it. After the runs, the test
 * reads the data lake handler's metadata records and the bodies the cloud received for the fitting
 * at its datalake and emonitoring endpoints.
 */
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
import com.galvemex.mobileapps.userinterface.PlatformConfigurator
import com.galvemex.mobileapps.userinterface.asyncds.insightsActivated
import com.galvemex.mobileapps.patientinsights.cloud.PatientInsightsCloud
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's background work as WorkManager runs it, with the configuration that the app's Application gives, the
 * simulated devices paired and Insights activated at the cloud stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class BackgroundWorkTest {
    companion object {
        /**
         * Shared by every test in the class and closed after the last one.
         */
        private lateinit var cloud: PatientInsightsCloud

        @BeforeClass
        @JvmStatic
        fun keystoreAndCloud() {
            FakeAndroidKeyStore.install()
            cloud = PatientInsightsCloud()
            // Set before any test starts the app, which reads the address as it starts.
            System.setProperty(PlatformConfigurator.BASE_URL_PROPERTY, cloud.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun closeCloud() = cloud.close()

        /**
         * Package prefix of the worker classes. Names are resolved with Class.forName, so a class
         * missing under this name fails the test with ClassNotFoundException.
         */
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
        // The activated fitting is the one whose posts cloud.posted reads under "fitting" at the
        // end.
        insightsActivated(cloud)
        // Pauses and stops every activity not yet destroyed, then lets the looper settle, before
        // any worker is enqueued.
        app.activities.filter { !it.get().isDestroyed }.forEach { it.pause().stop() }
        app.idle()
        val workManager = WorkManager.getInstance(context)
        // Each worker is enqueued alone and awaited before the next, so they run one at a time in
        // this order. Keys are simple class names and values are the final state with its attempt
        // count, for example "SUCCEEDED at run 1".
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
        assertEquals(
            mapOf(
                "UpdateTimeStampWorker" to "SUCCEEDED at run 1",
                "HealthSyncWorker" to "SUCCEEDED at run 1",
                "LogHealthDataWorker" to "SUCCEEDED at run 1",
                "LogMonitoringDataWorker" to "SUCCEEDED at run 1",
                "HealthDataLoggingNotTriggeredWorker" to "SUCCEEDED at run 1",
                "MonitoringDataLoggingNotTriggeredWorker" to "SUCCEEDED at run 1",
                "UploadLogsWorker" to "SUCCEEDED at run 1",
                "EMonitoringPostingWorker" to "SUCCEEDED at run 1",
            ),
            outcomes
        )
        // The handler the app registered with BridgeModuleMediator; !! fails the test if none is
        // registered.
        val datalake = BridgeModuleMediator.containerResolver.resolve(DatalakeLogHandler::class.java)!!
        val records = datalake.getAllMetaData().map { datalake.getMetaDataItem(it).getOrThrow() }
        // containsAll allows other records besides the two logging outcomes, and
        // records.toString() becomes the failure message.
        assertTrue(records.toString(), records.containsAll(listOf("Health Data Reading succeeded", "Monitoring Data Reading succeeded")))
        // The logging workers' payloads, uploaded to the data lake; the devices' e-monitoring data, posted
        val uploaded = cloud.posted("fitting", "datalake/payloads")
        // Both device serial numbers must appear among the UsagePeriodTimeTable payloads and,
        // separately, among the payloads that carry HiIdentification.
        assertEquals(setOf("2000001", "2000002"), uploaded.filter { it.optString("schemaId") == "UsagePeriodTimeTable" }.map { it.getString("deviceSerialNumber") }.toSet())
        assertEquals(setOf("2000001", "2000002"), uploaded.mapNotNull { it.optJSONObject("HiIdentification")?.getString("SerialNumber") }.toSet())
        // single() requires exactly one e-monitoring post. It holds one entry per device, each
        // with total usage 0 and a usage table of 3 rows.
        val posted = cloud.posted("fitting", "emonitoring").single().getJSONArray("HearingDevices")
        assertEquals(listOf(0L, 0L), (0 until posted.length()).map { posted.getJSONObject(it).getLong("UsageLoggingTotalUsageTime") })
        assertEquals(listOf(3, 3), (0 until posted.length()).map { posted.getJSONObject(it).getJSONArray("UsageLoggingUsageTimeTable").length() })
    }
}
