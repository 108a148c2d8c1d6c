/*
 * Tests that e-monitoring data is posted to the SignedInCloud service. `post` builds a
 * PostEMonitoringDataUseCase from a fetch use case over FakeMonitoring, an EMonitoringApi over the
 * cloud, and `storage`. Every use case built in one test shares that storage, so
 * `lastPostTimestamp` shows whether a post was accepted. The last test builds
 * EMonitoringPostingWorker through EMonitoringWorkerFactory. It flips an app lifecycle between
 * foreground and background and counts the posts the cloud has received.
 */
package com.galvemex.mobileapps.userinterface.emonitoring

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.galvemex.hdfinder.usecase.location.AppStateProvider
import com.galvemex.mobileapps.userinterface.FakeMonitoring
import com.galvemex.mobileapps.userinterface.SignedInCloud
import com.galvemex.mobileapps.userinterface.emonitoring.data.local.EMonitoringStorage
import com.galvemex.mobileapps.userinterface.emonitoring.data.network.EMonitoringApi
import com.galvemex.mobileapps.userinterface.emonitoring.domain.FetchEMonitoringDataUseCase
import com.galvemex.mobileapps.userinterface.emonitoring.domain.PostEMonitoringDataUseCase
import com.galvemex.mobileapps.userinterface.emonitoring.platform.EMonitoringPostingWorker
import com.galvemex.mobileapps.userinterface.emonitoring.platform.EMonitoringWorkerFactory
import com.galvemex.mobileapps.userinterface.testDeviceKey
import com.galvemex.mobileapps.userinterface.testWorkerParameters
import com.galvemex.mobilesdk.services.common.DeviceState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EMonitoringPostingTest {
    private val web = SignedInCloud()
    /**
     * Starts null and is set only after an accepted post.
     */
    private val storage = object : EMonitoringStorage {
        override var lastPostTimestamp: Long? = null
    }
    /**
     * One device in the RUNNING state, with a JSON payload whose wearingTime is 5.
     */
    private val monitoring = FakeMonitoring(mapOf(testDeviceKey() to DeviceState.RUNNING), """{"wearingTime":5}""")

    @After
    fun close() = web.close()

    /**
     * Builds a new use case on each call, while the cloud, the API wiring and `storage` stay the
     * same.
     */
    private fun post(monitoring: FakeMonitoring) =
        PostEMonitoringDataUseCase(FetchEMonitoringDataUseCase(monitoring), EMonitoringApi(web.apiCallManager, web.webUtils, web.webConfigurator), storage)

    @Test
    fun acceptedDataReachesTheServiceAndItsTimeIsRemembered() = runBlocking {
        web.activate()
        // The use case is invoked as a function.
        post(monitoring)()
        // `posted` returns the bodies the cloud received on that path as a JSON array; the first
        // one carries wearingTime 5.
        assertEquals(5, web.posted("emonitoring").getJSONObject(0).getInt("wearingTime"))
        assertNotNull(storage.lastPostTimestamp)
    }

    @Test
    fun refusedDataThrowsAndLeavesTheTimeUnset() = runBlocking {
        web.activate()
        // With no devices and a payload that is not JSON, the use case throws rather than
        // returning, and records no time.
        val refused = runCatching { post(FakeMonitoring(emptyMap(), "not json"))() }.exceptionOrNull()
        assertEquals("The e-monitoring service did not accept the data", refused?.message)
        assertNull(storage.lastPostTimestamp)
    }

    @Test
    fun theFactoryBuildsOnlyThePostingWorkerWhichPostsOnlyWhileTheAppIsInTheBackground() = runBlocking {
        web.activate()
        val app = object : LifecycleOwner {
            // `createUnsafe` skips the main-thread check, so the state can be set from the
            // runBlocking thread.
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        val factory = EMonitoringWorkerFactory(object : EMonitoringPostingWorker.Factory {
            override fun create(context: Context, workerParameters: WorkerParameters) =
                EMonitoringPostingWorker(context, workerParameters, post(monitoring), AppStateProvider { app }, monitoring)
        })
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Any other worker class name yields null, which WorkManager takes as "this factory does
        // not build it".
        assertNull(factory.createWorker(context, "com.example.OtherWorker", testWorkerParameters()))

        // Builds a new worker for each run through the factory, using the class name it matches
        // on.
        suspend fun run() = (factory.createWorker(context, EMonitoringPostingWorker::class.java.name, testWorkerParameters()) as EMonitoringPostingWorker).doWork()
        app.lifecycle.currentState = Lifecycle.State.RESUMED
        // In the foreground (RESUMED) the worker still reports success but posts nothing.
        assertEquals(Result.success(), run())
        assertEquals(0, web.posted("emonitoring").length())
        app.lifecycle.currentState = Lifecycle.State.CREATED
        // CREATED counts as background, so this run posts exactly once.
        assertEquals(Result.success(), run())
        assertEquals(1, web.posted("emonitoring").length())
    }
}
