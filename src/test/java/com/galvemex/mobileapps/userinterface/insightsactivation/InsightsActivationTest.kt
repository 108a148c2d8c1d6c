/*
 * Wires Insights activation by hand instead of through the app, against PatientInsightsCloud.
 * setUp starts the mobile core on its own HandlerThread and takes the SDK; the test then pairs the
 * simulated devices through the SDK's discovery and pairing services. It waits for both sides to
 * connect and reads the fitting hash through FittingIdentifierHashSource.
 * ActivateInsightsUseCaseImpl then activates with NativePatientRatingService, first refused and
 * then accepted once the cloud enables the fitting. tearDown releases the cloud, the SDK, the core
 * and the thread in that order.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.HiConnectionObserver
import com.galvemex.mobileapps.application.PlatformPiecesConfigurator
import com.galvemex.mobileapps.application.ProjectConfigurator
import com.galvemex.mobileapps.application.impl.ConnectionServiceImpl
import com.galvemex.mobileapps.application.pairing.MobileSdkPairingManager
import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.application.services.StartedServicesUseCase
import com.galvemex.mobileapps.application.util.ObservableBooleanState
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobileapps.patientinsights.ConfiguredWebConfigurator
import com.galvemex.mobileapps.patientinsights.KeyValueRatingsStore
import com.galvemex.mobileapps.patientinsights.NativePatientRatingService
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.patientinsights.cloud.PatientInsightsCloud
import com.galvemex.mobileapps.requiredinterface.PairingWorkflowServiceAsync
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.platformabstraction.web.impl.HttpClient
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingService
import com.galvemex.mobilecore.InfoAccessPoint
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilecore.SimulatedHearingDevices
import com.galvemex.mobilecore.StringResultOrError
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import com.galvemex.mobilesdk.services.remotecontrol.FittingId
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Insights activation for the fitting in the (simulated) hearing devices, against the cloud
 * stand-in: the fitting's hash, the activation and its sync, and the status the app shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galvemex.mobilecore"])
class InsightsActivationTest {
    /**
     * Gives the mobile core a looper of its own. It is quit last, after the core is disposed.
     */
    private lateinit var thread: HandlerThread
    private lateinit var sdk: GalvemexMobile
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One cloud per test instance, closed in tearDown.
     */
    private val cloud = PatientInsightsCloud()

    /**
     * Lazy, so the container is configured on first resolve, inside the test and after setUp has
     * configured the mobile core.
     */
    private val container by lazy { ContainerResolver.configure(PlatformPiecesConfigurator(), ProjectConfigurator()) }

    @Before
    fun setUp() {
        SimulatedHearingDevices.reset()
        // Robolectric's Bluetooth adapter reports on before the SDK is used.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        thread = HandlerThread("mc").apply { start() }
        // An InfoAccessPoint that knows no product: an empty version list, and an error result for
        // every item.
        MobileCoreController.configure(context, Handler(thread.looper), object : InfoAccessPoint {
            override fun getProductVersions(optionalProductKey: String?) = arrayListOf<String>()
            override fun getInfoItemString(optionalProductKey: String?, optionalProductVersion: String?, optionalItemKey: String?) =
                StringResultOrError(null, "none")
        })
        // Read after MobileCoreController.configure, so the SDK uses the core set up just above.
        sdk = GalvemexMobile.shared
    }

    @After
    fun tearDown() {
        cloud.close()
        sdk.dispose()
        MobileCoreController.dispose()
        thread.quitSafely()
    }

    /**
     * Turns a callback API into a blocking call. The callback queues its result, and poll waits up
     * to 5 seconds. On a timeout poll gives null and !! throws, which fails the test.
     */
    private fun <T> await(call: ((AsyncResult<T, *>) -> Unit) -> Unit): AsyncResult<T, *> {
        val result = LinkedBlockingQueue<AsyncResult<T, *>>()
        call { result.add(it) }
        return result.poll(5, TimeUnit.SECONDS)!!
    }

    private fun pairBoth() {
        val found = LinkedBlockingQueue<DiscoveredDevice>()
        // The first argument gets discovery events; only DeviceDiscovered ones queue a device. The
        // second argument is the completion, which await blocks on.
        await<Unit> { sdk.discoveryService.start({ (it as? DiscoveryEvent.DeviceDiscovered)?.let { e -> found.add(e.device) } }, it) }
        // Waits for two devices, up to 5 seconds each. They go into a set because pair takes a
        // set.
        val devices = setOf(found.poll(5, TimeUnit.SECONDS)!!, found.poll(5, TimeUnit.SECONDS)!!)
        await<Unit> { sdk.discoveryService.stop(it) }
        // Both devices are paired in one call, and the result is expected to be Success.
        assert(await { sdk.pairingService.pair(devices, it) } is AsyncResult.Success)
    }

    /**
     * Blocks the calling thread until the flow emits a value that meets the condition. After 30
     * seconds withTimeout throws TimeoutCancellationException.
     */
    private fun <T> Flow<T>.awaitFirst(condition: (T) -> Boolean) = runBlocking { withTimeout(30_000) { first(condition) } }

    @Test
    fun theRunningDevicesFittingIsActivatedOnceTheClinicEnabledItAndOnlySuccessAsksForASync() {
        // The fitting the simulated devices carry; its hashId is what the hash source should
        // report.
        val fitting = FittingId(SimulatedHearingDevices.FITTING)
        pairBoth()
        val remoteControl = container.resolve(RemoteControlManager::class.java)
        val connected = LinkedBlockingQueue<Boolean>()
        // The observer queues an entry only when both sides report CONNECTED. The poll below waits
        // up to 30 seconds for that.
        ConnectionServiceImpl(MobileSdkPairingManager(), remoteControl).registerHiConnectionObserverAsync(object : HiConnectionObserver() {
            override fun onConnectionStateChanged(left: ConnectionState, right: ConnectionState, connectCanExecute: Boolean) {
                if (left == ConnectionState.CONNECTED && right == ConnectionState.CONNECTED) connected.add(true)
            }
        })
        assertNotNull(connected.poll(30, TimeUnit.SECONDS))
        // The hash source gets the real remote control and monitoring, and a pairing service whose
        // workflow methods do nothing.
        val hashSource = FittingIdentifierHashSource(remoteControl,
            PairingService(object : PairingWorkflowServiceAsync() {
                override fun pairAsync(devices: FittingDevicesInfo, receiver: PairingStateReceiver) {}
                override fun finalizePairingAsync() {}
                override fun removePreviousPairingsAsync(receiver: RemovalReceiver) {}
            }, StartedServicesUseCase()), container.resolve(MonitoringManager::class.java))
        // The first non-null hash emitted must equal the fitting's own hashId.
        assertEquals(fitting.hashId, hashSource.fittingIdentifierHashFlow.filterNotNull().awaitFirst { true })

        // The ratings store keeps its own preferences file; the rendezvous id is read from it at
        // the end.
        val ratingsStore = KeyValueRatingsStore(KeyValueStore(context.getSharedPreferences("ratings", 0)))
        // The rating service talks to the cloud's base URL with the key "key".
        val ratingService = NativePatientRatingService(HttpClient(com.galvemex.platformabstraction.web.HttpClient()),
            ConfiguredWebConfigurator(cloud.baseUrl, "key"), ratingsStore)
        // The dot history and the deactivation history share one state factory over the "insights"
        // preferences.
        val states = ObservableBooleanState.Factory(KeyValueStore(context.getSharedPreferences("insights", 0)))
        val dotHistory = InsightsDotHistory(states)
        val status = InsightsStatusCheckerImpl(ratingService, hashSource, dotHistory, InsightsDeactivationHistory(states))
        var syncs = 0
        // Every FittingProvider method goes to a proxy that throws, except requestSync, which only
        // counts. Any other call fails the test.
        val useCase = ActivateInsightsUseCaseImpl(hashSource, ratingService, object : FittingProvider by unused() {
            override fun requestSync() { syncs++ }
        })

        // Before the clinic enables the fitting, activation gives FEATURE_NOT_ENABLED and asks for
        // no sync.
        assertEquals(PatientRatingActivationStatus.FEATURE_NOT_ENABLED, runBlocking { useCase.activateInsights() }.status)
        assertEquals(0, syncs)
        // Available, not activated: the dot points to Insights until the user has seen the offer.
        status.showInsightsDot.awaitFirst { it }
        // Insights count as available even though activation was refused.
        assertEquals(true, status.isInsightsAvailable().value)
        // Clearing the dot history turns the dot off while Insights are still not activated.
        dotHistory.clearInsightsDot()
        status.showInsightsDot.awaitFirst { !it }

        // Once the cloud enables the fitting, activation succeeds, asks for exactly one sync and
        // stores a rendezvous id.
        cloud.enableFitting(fitting.hashId)
        assertEquals(PatientRatingActivationStatus.SUCCESS, runBlocking { useCase.activateInsights() }.status)
        assertEquals(1, syncs)
        assertNotNull(ratingsStore.retrieveRendezvousId())
        // Waits up to 30 seconds for the status to report activated.
        status.isInsightsActivated().awaitFirst { it == true }
    }

    /**
     * The reified T lets the proxy implement T itself. Each call throws with the method's name.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("${method.name} is not used") } as T
}
