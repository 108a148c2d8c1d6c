/*
 * Drives the health and asynchronous remote support services end to end over two simulated
 * devices. setUp resets the devices, turns the shadow Bluetooth adapter on and configures the core
 * on its own handler thread. It also configures the SDK with no-op loggers and clears stored
 * health log rows. Each test pairs both devices through discovery, then checks a service's
 * refusals before and after connecting. Health totals are checked against rows written straight
 * into the SDK's storage. tearDown disposes the SDK, then the core, then ends the core's thread.
 */
package com.galvemex.mobilesdk

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.galvemex.health.MetricType
import com.galvemex.health.model.log.HealthLogItem
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.model.DeviceInfo
import com.galvemex.mobilecore.InfoAccessPoint
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilecore.SimulatedHearingDevices
import com.galvemex.mobilecore.StringResultOrError
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.data.SDKDatabase
import com.galvemex.mobilesdk.requiredinterface.AnalyticsLogger
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.asyncremotesupport.FittingInfos
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DateInterval
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import com.galvemex.mobilesdk.services.health.HealthDataGroupingMode
import com.galvemex.mobilesdk.services.health.HealthStatisticsMetric
import com.galvemex.mobilesdk.services.health.StepCount
import com.galvemex.mobilesdk.services.health.internal.HealthDataStorage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import com.galvemex.health.model.log.StepCount as Steps

/**
 * The health and asynchronous remote support services as the SDK creates them through their
 * factories, over the stand-in core's two simulated devices.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galvemex.mobilecore"])
class HealthAndRemoteSupportServicesTest {
    /**
     * Looper thread the core runs its work on; it is started in setUp and quit last in tearDown.
     */
    private lateinit var thread: HandlerThread
    private lateinit var sdk: GalvemexMobile
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        SimulatedHearingDevices.reset()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        thread = HandlerThread("mc").apply { start() }
        // The same access point object is handed to both the core and the SDK, so both see one
        // info source.
        val infoAccessPoint = object : InfoAccessPoint {
            override fun getProductVersions(optionalProductKey: String?) = arrayListOf<String>()
            override fun getInfoItemString(optionalProductKey: String?, optionalProductVersion: String?, optionalItemKey: String?) =
                StringResultOrError(null, "none")
        }
        // The core runs on the handler thread, while the SDK below gets a handler on the main
        // looper.
        MobileCoreController.configure(context, Handler(thread.looper), infoAccessPoint)
        GalvemexMobile.configure(object : RequiredInterface {
            override val context = this@HealthAndRemoteSupportServicesTest.context
            override val infoAccessPoint = infoAccessPoint
            override val handler = Handler(Looper.getMainLooper())
            override val logger = object : Logger { override fun debug(tag: String, message: String) = Unit }
            override val analyticsLogger = object : AnalyticsLogger { override fun log(payload: String) = Unit }
            override fun isAnalyticsConsentGranted() = true
        })
        // Deletes stored health rows so that data left by an earlier test does not add to this
        // test's sums.
        SDKDatabase.getInstance(context).writableDatabase.execSQL("DELETE FROM health_log_item")
        sdk = GalvemexMobile.shared
    }

    @After
    fun tearDown() {
        // The SDK is disposed before the core, and the thread is quit last with quitSafely, which
        // still delivers messages already due.
        sdk.dispose()
        MobileCoreController.dispose()
        thread.quitSafely()
    }

    /**
     * Passes the call a callback that queues its first argument, then waits up to five seconds for
     * it. The cast to T is unchecked, so a wrong type shows up only where the result is used.
     */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        val result = LinkedBlockingQueue<Any>()
        call { result.add(it as Any) }
        @Suppress("UNCHECKED_CAST")
        return result.poll(5, TimeUnit.SECONDS) as T
    }

    /**
     * Samples the value up to 100 times, 50 ms apart (about five seconds), and returns the first
     * one meeting the condition; otherwise it fails with the last value seen.
     */
    private fun <T> Observable<T>.awaitValue(condition: (T) -> Boolean): T {
        repeat(100) { if (condition(value)) return value; Thread.sleep(50) }
        throw AssertionError("Still $value")
    }

    /**
     * Discovery reports each found device through the event callback. The first two are taken,
     * each with a five-second wait, before discovery stops. Both are then paired in one call,
     * whose result must be a Success or the cast fails.
     */
    private fun pairBoth(): Set<PairedDevice> {
        val found = LinkedBlockingQueue<DiscoveredDevice>()
        await<AsyncResult<Unit, SMError>> { sdk.discoveryService.start({ (it as? DiscoveryEvent.DeviceDiscovered)?.let { e -> found.add(e.device) } }, it) }
        val devices = setOf(found.poll(5, TimeUnit.SECONDS)!!, found.poll(5, TimeUnit.SECONDS)!!)
        await<AsyncResult<Unit, SMError>> { sdk.discoveryService.stop(it) }
        return (await<AsyncResult<Set<PairedDevice>, SMError>> { sdk.pairingService.pair(devices, it) } as AsyncResult.Success).result
    }

    /**
     * Gives an instant on the given day and hour of a fixed month in the system zone, so the daily
     * buckets asserted below start at local midnight.
     */
    private fun at(day: Int, hour: Int) = ZonedDateTime.of(2026, 3, day, hour, 0, 0, 0, ZoneId.systemDefault()).toInstant()

    @Test
    fun healthSyncNeedsEnablingAndAConnectionAndTotalsAreSummedPerDay() {
        val paired = pairBoth()
        val health = sdk.getHealthService(paired)
        // Sync is tried in three phases: before enabling, before connecting and after connecting.
        // In each phase every device gets the same failure.
        val unavailable = await<Map<PairedDevice, AsyncResult<*, SMError>>> { health.sync.syncHealthData(it) }
        assertEquals(setOf(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Health sync is not enabled")))), unavailable.values.toSet())

        health.sync.enableSync()
        val notConnected = await<Map<PairedDevice, AsyncResult<*, SMError>>> { health.sync.syncHealthData(it) }
        assertEquals(setOf(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable()))), notConnected.values.toSet())

        // The service is started with an empty stop callback; the connection comes afterwards,
        // which is why the next sync is retried.
        await<AsyncResult<Unit, SMError>> { health.start(it) {} }
        // The simulated devices keep no health log: a connected device's sync is Unsupported.
        val connected = repeatUntil { await<Map<PairedDevice, AsyncResult<*, SMError>>> { health.sync.syncHealthData(it) } }
        assertEquals(setOf(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported()))), connected.values.toSet())

        // Destructuring the mapped list assigns serial numbers in iteration order, not by side;
        // the sums below only need two distinct devices.
        val (left, right) = paired.map { it.serialNumber }
        val storage = HealthDataStorage(SDKDatabase.getInstance(context).healthDatabase())
        runBlocking {
            // Stores 100 steps for one device on day 1 from 10:00 to 11:00, and 30 steps for the
            // other on day 2 from 09:00 to 10:00.
            storage.appendHealthLogs(DeviceInfo(left), HealthLogs(listOf(HealthLogItem(left, 1, MetricType.STEP_COUNT, at(1, 10), at(1, 11), Steps(100)))))
            storage.appendHealthLogs(DeviceInfo(right), HealthLogs(listOf(HealthLogItem(right, 1, MetricType.STEP_COUNT, at(2, 9), at(2, 10), Steps(30)))))
            // Also stores the second device's current interval item: 5 steps from 23:00 on day 1
            // to 01:00 on day 2, crossing midnight.
            storage.saveCurrentIntervalItem(right, HealthLogItem(right, 2, MetricType.STEP_COUNT, at(1, 23), at(2, 1), Steps(5)))
        }
        // The query runs from 06:00 on day 1 to 12:00 on day 2.
        val interval = DateInterval(Date.from(at(1, 6)), Date.from(at(2, 12)))
        val daily = await<AsyncResult<Map<DateInterval, StepCount>, SMError>> {
            health.statistics.getTotal(HealthStatisticsMetric.STEP_COUNT, interval, HealthDataGroupingMode.DAILY, it)
        } as AsyncResult.Success
        // Daily buckets are clipped to the query: the first runs from 06:00 to midnight, the
        // second from midnight to 12:00. Per the expected map, the 5 steps crossing midnight count
        // wholly in the first day, giving 100 + 5 = 105 there and 30 on the second.
        val firstDay = DateInterval(Date.from(at(1, 6)), Date.from(at(2, 0)))
        val secondDay = DateInterval(Date.from(at(2, 0)), Date.from(at(2, 12)))
        assertEquals(mapOf(firstDay to StepCount(105, 0, 105), secondDay to StepCount(30, 0, 30)), daily.result)
        val grouped = await<AsyncResult<Map<DateInterval, StepCount>, SMError>> {
            // Grouped mode gives one bucket for the whole interval: 100 + 30 + 5 = 135.
            health.statistics.getTotal(HealthStatisticsMetric.STEP_COUNT, interval, HealthDataGroupingMode.GROUPED, it)
        }
        assertEquals(AsyncResult.Success(mapOf(interval to StepCount(135, 0, 135))), grouped)
    }

    /**
     * Retries every 50 ms, up to 100 times, until no device answers Unavailable, that is until
     * both have connected; it fails otherwise.
     */
    private fun repeatUntil(block: () -> Map<PairedDevice, AsyncResult<*, SMError>>): Map<PairedDevice, AsyncResult<*, SMError>> {
        repeat(100) {
            val result = block()
            if (result.values.none { it == AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable())) }) return result
            Thread.sleep(50)
        }
        throw AssertionError("The devices did not connect")
    }

    @Test
    fun remoteSupportTakesOnlyUnitronDevicesAndRejectsDataThatIsNoFitting() {
        val unitron = pairBoth()
        // Copies of the paired devices with only the main brand changed, so the rejection comes
        // from the brand alone.
        val phonak = unitron.map { it.copy(mainBrand = com.galvemex.mobilesdk.services.common.MainBrand.PHONAK) }.toSet()
        try {
            // For an unsupported device set the factory throws an SMException rather than
            // returning a failure result.
            sdk.getAsynchronousRemoteSupportService(phonak)
            fail("A set without Unitron devices was accepted")
        } catch (e: SMException) {
            assertEquals(SMError.InvalidArgument(InvalidArgumentReason.InvalidDeviceSet(InvalidDeviceSetReason.UnsupportedDevice())), e.errorResponse)
        }

        val service = sdk.getAsynchronousRemoteSupportService(unitron)
        // Every serial number maps to the same valid JSON with an empty deviceObjects list.
        val data = unitron.associate { it.serialNumber to """{"deviceObjects":[]}""".toByteArray() }
        // Before the devices are connected, the fitting cannot be applied.
        assertEquals(
            AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable())),
            await<AsyncResult<Unit, SMError>> { service.applyFitting(FittingInfos("f1", data), it) },
        )
        // With the same devices still unconnected, bytes that are not JSON give InvalidFittingData
        // rather than Unavailable.
        val garbage = await<AsyncResult<Unit, SMError>> { service.applyFitting(FittingInfos("f2", data.mapValues { "no json".toByteArray() }), it) }
        assertTrue(((garbage as AsyncResult.Failure).error as SMError.InvalidArgument).reason is InvalidArgumentReason.InvalidFittingData)
    }
}
