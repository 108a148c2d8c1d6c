/*
 * Exercises pairing, discovery and the device services through the SDK and the core against two
 * simulated devices. setUp resets the devices, turns the shadow Bluetooth adapter on and
 * configures the core on a dedicated handler thread. tearDown disposes the SDK and the core and
 * quits that thread. Tests seed device objects as bytes in each simulated device's object map
 * before pairing, start a service and wait for its observable states to settle. They then call it
 * and check both the service's reported values and the bytes written back to the devices. Every
 * wait is bounded to about five seconds.
 */
package com.galvemex.mobilesdk

import android.bluetooth.BluetoothAdapter
import android.os.Handler
import android.os.HandlerThread
import androidx.test.core.app.ApplicationProvider
import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.TimeSinceReboot
import com.galvemex.communicationtypes.generated.UnixTimeOfBoot
import com.galvemex.communicationtypes.generated.UsageLoggingBaseline
import com.galvemex.communicationtypes.generated.UsageLoggingTotalUsageTime
import com.galvemex.communicationtypes.semantictypes.UnixTime
import com.galvemex.mobilecore.InfoAccessPoint
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilecore.SimulatedHearingDevice
import com.galvemex.mobilecore.SimulatedHearingDevices
import com.galvemex.mobilecore.StringResultOrError
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.common.FeatureStateNotAvailabilityReason
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import com.galvemex.mobilesdk.services.discovery.DiscoveryFailureReason
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.internal.ConfigurationServiceImpl
import com.galvemex.mobilesdk.services.monitoring.WearingTime
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringServiceImpl
import com.galvemex.mobilesdk.services.remotecontrol.BasicRemoteControlService
import com.galvemex.mobilesdk.services.selffitting.internal.SelfFittingServiceImpl
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlObjects
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlObjects.ProgramEntry
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlObjects.RangedValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Pairing, the connection rules of a service and the basic remote control, run through the SDK,
 * the core and the stand-in core with its two simulated devices (a binaural pair).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galvemex.mobilecore"])
class SdkServicesTest {
    /**
     * Thread the core's handler runs on; one test also posts to it to wait until the core has
     * finished queued work.
     */
    private lateinit var thread: HandlerThread
    private lateinit var sdk: GalvemexMobile

    @Before
    fun setUp() {
        SimulatedHearingDevices.reset()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        thread = HandlerThread("mc").apply { start() }
        val infoAccessPoint = object : InfoAccessPoint {
            override fun getProductVersions(optionalProductKey: String?) = arrayListOf<String>()
            override fun getInfoItemString(optionalProductKey: String?, optionalProductVersion: String?, optionalItemKey: String?) =
                StringResultOrError(null, "none")
        }
        // The core is configured on the handler thread before the shared SDK instance is fetched.
        MobileCoreController.configure(ApplicationProvider.getApplicationContext(), Handler(thread.looper), infoAccessPoint)
        sdk = GalvemexMobile.shared
    }

    @After
    fun tearDown() {
        sdk.dispose()
        MobileCoreController.dispose()
        thread.quitSafely()
    }

    /**
     * Waits up to five seconds for the first result the callback delivers; if no answer comes, the
     * !! fails with a NullPointerException.
     */
    private fun <T> await(call: ((AsyncResult<T, SMError>) -> Unit) -> Unit): AsyncResult<T, SMError> {
        val result = LinkedBlockingQueue<AsyncResult<T, SMError>>()
        call { result.add(it) }
        return result.poll(5, TimeUnit.SECONDS)!!
    }

    /**
     * Checks the observable's current value up to 100 times, 50 ms apart, and returns the first
     * match; otherwise it throws with the last value.
     */
    private fun <T> Observable<T>.awaitValue(condition: (T) -> Boolean): T {
        repeat(100) { if (condition(value)) return value; Thread.sleep(50) }
        throw AssertionError("Still $value")
    }

    /**
     * Both discovery start and stop must succeed. The first two DeviceDiscovered events make the
     * set, and each poll waits up to five seconds and fails if nothing comes.
     */
    private fun discoverBoth(): Set<DiscoveredDevice> {
        val found = LinkedBlockingQueue<DiscoveredDevice>()
        assertEquals(AsyncResult.Success(Unit), await { sdk.discoveryService.start({ (it as? DiscoveryEvent.DeviceDiscovered)?.let { e -> found.add(e.device) } }, it) })
        val devices = setOf(found.poll(5, TimeUnit.SECONDS)!!, found.poll(5, TimeUnit.SECONDS)!!)
        assertEquals(AsyncResult.Success(Unit), await { sdk.discoveryService.stop(it) })
        return devices
    }

    /**
     * Pairs whatever discovery found in one call; a result other than Success fails the cast.
     */
    private fun pairBoth(): Set<PairedDevice> = (await { sdk.pairingService.pair(discoverBoth(), it) } as AsyncResult.Success).result

    /**
     * Encodes a value with its range into the bytes the remote control reads from a device object;
     * for example, ranged(0.0, -10.0, 10.0) is a volume of 0 in -10..10.
     */
    private fun ranged(value: Double, min: Double, max: Double) = RemoteControlObjects.encodeRanged(RangedValue(value, Range(min, max)))

    /**
     * Object maps are keyed by Short ids, so the Int id is converted before lookup; the result is
     * null when the device lacks the object.
     */
    private fun SimulatedHearingDevice.objectAt(id: Int) = objects[id.toShort()]

    /**
     * Returns only once every device is RUNNING, so calls made afterwards find both devices
     * connected.
     */
    private fun startedRemoteControl(devices: Set<PairedDevice>): BasicRemoteControlService {
        val service = sdk.getBasicRemoteControlService(devices)
        assertEquals(AsyncResult.Success(Unit), await { service.start(it) {} })
        service.deviceStates.awaitValue { states -> states.values.all { it == DeviceState.RUNNING } }
        return service
    }

    @Test
    fun pairsTheTwoSidesIntoOneBinauralGroupAndRejectsOtherSets() {
        // An empty set fails with InvalidSize(0) before any discovery runs.
        assertEquals(
            AsyncResult.Failure(SMError.InvalidArgument(InvalidArgumentReason.InvalidDeviceSet(InvalidDeviceSetReason.InvalidSize(0)))),
            await { sdk.pairingService.pair(emptySet(), it) },
        )
        val paired = pairBoth()
        // Pairing assigns one LEFT and one RIGHT side.
        assertEquals(setOf(Side.LEFT, Side.RIGHT), paired.map { it.side }.toSet())
        assertEquals(paired, sdk.pairingService.pairedDevices.value)
        // The first group emission holds the whole paired set as a single group.
        assertEquals(setOf(paired), runBlocking { sdk.pairingService.pairedDeviceGroups.first() })

        assertEquals(AsyncResult.Success(Unit), await { sdk.pairingService.removeAllPairedDevices(true, it) })
        assertEquals(emptySet<PairedDevice>(), sdk.pairingService.pairedDevices.value)
    }

    @Test
    fun aSecondDiscoveryStartLeavesTheScanRunningAndTwoStopsAreBothAnswered() {
        val discovery = sdk.discoveryService
        // The second start is refused with DiscoveryInProgress, yet the state still reaches
        // RUNNING because the first scan keeps going.
        assertEquals(AsyncResult.Success(Unit), await { discovery.start({}, it) })
        assertEquals(AsyncResult.Failure(SMError.DiscoveryFailure(DiscoveryFailureReason.DiscoveryInProgress)), await { discovery.start({}, it) })
        discovery.state.awaitValue { it == ServiceState.RUNNING }

        // Two stops are issued back to back. The first must answer Success; the second only has to
        // be answered, whatever its result.
        val stops = LinkedBlockingQueue<AsyncResult<Unit, SMError>>()
        discovery.stop { stops.add(it) }
        discovery.stop { stops.add(it) }
        assertEquals(AsyncResult.Success(Unit), stops.poll(5, TimeUnit.SECONDS))
        assertTrue(stops.poll(5, TimeUnit.SECONDS) != null)
        // The core's thread ends the stop's callbacks before the test's end disposes the core
        val coreIdle = LinkedBlockingQueue<Unit>()
        // A runnable posted to the core's looper runs after everything already queued there, so
        // receiving it means the queued callbacks have run.
        Handler(thread.looper).post { coreIdle.add(Unit) }
        coreIdle.poll(5, TimeUnit.SECONDS)
    }

    @Test
    fun twoDevicesOfDifferentSystemsAreNoPair() {
        // Overwrites each device's advertised contraSerialNumber with 9999999, and the pairing
        // then rejects the two as NotABinauralPair.
        SimulatedHearingDevices.all.forEach { it.advertised = it.advertised.copy(contraSerialNumber = "9999999") }
        val result = await { sdk.pairingService.pair(discoverBoth(), it) }
        val reason = ((result as AsyncResult.Failure).error as SMError.InvalidArgument).reason as InvalidArgumentReason.InvalidDeviceSet
        assertTrue(reason.reason is InvalidDeviceSetReason.NotABinauralPair)
        // A failed pair leaves nothing paired, not even one side.
        assertEquals(emptySet<PairedDevice>(), sdk.pairingService.pairedDevices.value)
    }

    @Test
    fun aServiceFollowsEachDeviceConnectionAndRefusesAnInvalidStart() {
        // A hand-built device that was never paired; its fields only need to be well formed.
        val unpaired = PairedDevice("1", Side.LEFT, com.galvemex.mobilesdk.services.common.ProductId("x", "1"), "x",
            com.galvemex.mobilesdk.services.common.PrivateLabel.NO, "x", com.galvemex.mobilesdk.services.common.MainBrand.PHONAK,
            com.galvemex.mobilesdk.services.common.FittingType.DEFAULT, 1u)
        // Starting a service for it fails with DeviceNotPaired.
        val result = await { sdk.getBasicRemoteControlService(setOf(unpaired)).start(it) {} }
        assertTrue(((result as AsyncResult.Failure).error as SMError.InvalidArgument).reason is InvalidArgumentReason.DeviceNotPaired)

        val paired = pairBoth()
        val service = startedRemoteControl(paired)
        // A second start of a service that is already running is refused.
        assertTrue(await { service.start(it) {} } is AsyncResult.Failure)

        // A device that drops is reconnected by the core: STARTING, while the other stays RUNNING.
        val right = paired.first { it.side == Side.RIGHT }
        SimulatedHearingDevices.goOutOfRange(SimulatedHearingDevices.right)
        // Waits for the dropped right side to report STARTING, then checks that the left side
        // stayed RUNNING.
        val states = service.deviceStates.awaitValue { it[right] == DeviceState.STARTING }
        assertEquals(DeviceState.RUNNING, states[paired.first { it.side == Side.LEFT }])

        // Stopping puts every device, connected or not, into STOPPED.
        assertEquals(AsyncResult.Success(Unit), await { service.stop(it) })
        assertEquals(setOf(DeviceState.STOPPED), service.deviceStates.value.values.toSet())
    }

    @Test
    fun aServiceStopsByItselfOnceEveryDeviceLostItsPairing() {
        val paired = pairBoth()
        // Clears the paired flag on both simulated devices after the SDK has paired them, so the
        // SDK still lists the pairing but the devices do not.
        SimulatedHearingDevices.all.forEach { it.paired = false }
        val stopped = LinkedBlockingQueue<SMError>()
        val service = sdk.getBasicRemoteControlService(paired)
        // The start itself succeeds; the lost pairing is reported afterwards through the stop
        // callback.
        assertEquals(AsyncResult.Success(Unit), await { service.start(it) { error -> stopped.add(error) } })

        // The stop callback receives DeviceNotPaired within five seconds, after which both the
        // service and its devices are STOPPED.
        val error = stopped.poll(5, TimeUnit.SECONDS) as SMError.InvalidArgument
        assertTrue(error.reason is InvalidArgumentReason.DeviceNotPaired)
        assertEquals(ServiceState.STOPPED, service.serviceState.value)
        assertEquals(setOf(DeviceState.STOPPED), service.deviceStates.value.values.toSet())
    }

    @Test
    fun aVolumeIsWrittenToItsSideAndReadBackWithinItsRange() {
        // Both devices start at volume 0 in -10..10; the next line moves the right one to -2, so
        // the two sides differ.
        SimulatedHearingDevices.all.forEach { it.objects[RemoteControlObjects.VOLUME.toShort()] = ranged(0.0, -10.0, 10.0) }
        SimulatedHearingDevices.right.objects[RemoteControlObjects.VOLUME.toShort()] = ranged(-2.0, -10.0, 10.0)
        val service = startedRemoteControl(pairBoth())
        // Waits until the volume control reports available before writing.
        service.vcVolume.available.awaitValue { it }

        // Writing 4 to the left changes only the left value, so the pair becomes (4, -2). The left
        // device's stored object decodes to 4 with its range unchanged.
        assertEquals(AsyncResult.Success(Unit), await { service.vcVolume.setValueLeft(4.0, it) })
        assertEquals(SideRelatedPair(4.0, -2.0), service.vcVolume.value.value)
        assertEquals(RangedValue(4.0, Range(-10.0, 10.0)), RemoteControlObjects.decodeRanged(SimulatedHearingDevices.left.objectAt(RemoteControlObjects.VOLUME)!!))

        // 11 is above the maximum of 10, so the write fails with OutOfRange and the pair stays (4,
        // -2).
        val outOfRange = await { service.vcVolume.setValueLeft(11.0, it) }
        assertTrue(((outOfRange as AsyncResult.Failure).error as SMError.InvalidArgument).reason is InvalidArgumentReason.OutOfRange)
        assertEquals(SideRelatedPair(4.0, -2.0), service.vcVolume.value.value)

        // Syncing to the lowest sets both sides to the smaller of 4 and -2, giving (-2, -2).
        assertEquals(AsyncResult.Success(Unit), await { service.syncVcVolumeToLowest(it) })
        assertEquals(SideRelatedPair(-2.0, -2.0), service.vcVolume.value.value)

        // The devices have no clarity object: the feature is not available and a write is refused.
        assertEquals(false, service.clarityControlFeature.available.value)
        assertEquals(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable())), await { service.clarityControlFeature.set(1.0, it) })
    }

    @Test
    fun anOptionalProgramMustBeAddedBeforeItIsActivated() {
        // Program 0 is a fitted AUTO program; program 1 is an optional app program named after
        // MUSIC, with its flag false.
        val programs = RemoteControlObjects.encodePrograms(listOf(
            ProgramEntry(0, ProgramType.Fitted(FittedProgramType.AUTO), null),
            ProgramEntry(1, ProgramType.OptionalApp(FittedProgramType.MUSIC.name, false), null),
        ))
        SimulatedHearingDevices.all.forEach { it.objects[RemoteControlObjects.PROGRAMS.toShort()] = programs }
        val service = startedRemoteControl(pairBoth())
        service.programs.awaitValue { it.size == 2 }
        // Only program 0 is activatable; the optional program is listed in programs but has not
        // been added.
        assertEquals(listOf(0), service.activatablePrograms.value.map { it.id })
        assertEquals(0, service.activeProgram.value.id)
        val music = service.programs.value[1]

        // Activating the optional program before it is added fails. After addOptionalAppProgram
        // the same call succeeds and the active id becomes 1.
        assertTrue(await { service.setActiveProgram(music, it) } is AsyncResult.Failure)
        assertEquals(AsyncResult.Success(Unit), await { service.addOptionalAppProgram(music, it) })
        assertEquals(AsyncResult.Success(Unit), await { service.setActiveProgram(music, it) })
        assertEquals(1, service.activeProgram.value.id)
        // Each device's ACTIVE_PROGRAM object now starts with byte 1, the new id.
        SimulatedHearingDevices.all.forEach { assertEquals(1.toByte(), it.objectAt(RemoteControlObjects.ACTIVE_PROGRAM)!![0]) }

        // The new name shows up in activeProgram, since the renamed program is the active one.
        assertEquals(AsyncResult.Success(Unit), await { service.rename(music, "Concert", it) })
        assertEquals("Concert", service.activeProgram.value.name)
        assertEquals(AsyncResult.Success(Unit), await { sdk.pairingService.removeAllPairedDevices(true, it) })
        // After all pairings are removed, the remote control store holds no name for the first
        // device's serial number and program 1.
        assertEquals(null, sdk.remoteControlStore.name(music.let { service.devices.value.first().serialNumber }, music.id))
    }

    @Test
    fun monitoringShowsEachDevicesBatteryAndWearingTimeAsFarAsItHasThem() {
        // The left side gets a battery level of 80, a usage time and a baseline. The right side
        // loses its battery and usage time objects, so those features become unsupported there
        // once it is connected.
        SimulatedHearingDevices.left.objects[MonitoringServiceImpl.BATTERY_LEVEL.toShort()] = byteArrayOf(80)
        SimulatedHearingDevices.right.objects.remove(MonitoringServiceImpl.BATTERY_LEVEL.toShort())
        SimulatedHearingDevices.right.objects.remove(MonitoringServiceImpl.TOTAL_USAGE_TIME.toShort())
        // The total usage of 3600 is serialized little-endian, as the device object holds it.
        SimulatedHearingDevices.left.objects[MonitoringServiceImpl.TOTAL_USAGE_TIME.toShort()] =
            UsageLoggingTotalUsageTime(3600).serialize(ByteOrder.LITTLE_ENDIAN).toByteArray()
        // The baseline holds the Unix time 1_700_000_000 and 0.
        SimulatedHearingDevices.left.objects[MonitoringServiceImpl.BASELINE.toShort()] =
            UsageLoggingBaseline(UnixTime(1_700_000_000), 0).serialize(ByteOrder.LITTLE_ENDIAN).toByteArray()
        val paired = pairBoth()
        val (left, right) = paired.first { it.side == Side.LEFT } to paired.first { it.side == Side.RIGHT }
        val service = sdk.getMonitoringService(paired)
        assertEquals(AsyncResult.Success(Unit), await { service.start(it) {} })

        // The right side answers Unsupported once connected; before that it is Unavailable.
        val battery = service.batteryStates.awaitValue {
            it[left] is AsyncResult.Success && it[right] == AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported()))
        }
        assertEquals(AsyncResult.Success(80), battery[left])
        // The right side's wearing time feature is NotSupported, matching its missing usage time
        // object.
        assertEquals(FeatureState.NotSupported, service.wearingTimeFeatureStates.value[right])
        // The wearing time pairs the total 3600 with the baseline as a Date: 1_700_000_000 seconds
        // become 1_700_000_000_000 milliseconds.
        assertEquals(AsyncResult.Success(WearingTime(3600L, Date(1_700_000_000_000))), await { service.readWearingTime(left, it) })

        // After the left side drops, its battery feature turns NotAvailable(NotConnected) and
        // reading its wearing time fails with Unavailable.
        SimulatedHearingDevices.goOutOfRange(SimulatedHearingDevices.left)
        service.batteryFeatureStates.awaitValue { it[left] == FeatureState.NotAvailable(FeatureStateNotAvailabilityReason.NotConnected) }
        assertEquals(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable())), await { service.readWearingTime(left, it) })
    }

    @Test
    fun configurationWritesSystemSettingsToBothSidesAndTapSettingsToOne() {
        // Both sides start with auto on set to 0 and tap sensitivity MEDIUM, stored as the enum's
        // ordinal byte.
        SimulatedHearingDevices.all.forEach {
            it.objects[ConfigurationServiceImpl.AUTO_ON.toShort()] = byteArrayOf(0)
            it.objects[ConfigurationServiceImpl.TAP_SENSITIVITY.toShort()] = byteArrayOf(TapSensitivity.MEDIUM.ordinal.toByte())
        }
        // The left device reports 600 since reboot, which the boot time check below uses.
        SimulatedHearingDevices.left.objects[DeviceObjectId.TIME_SINCE_REBOOT.objectId.toShort()] =
            TimeSinceReboot(600).serialize(ByteOrder.LITTLE_ENDIAN).toByteArray()
        val paired = pairBoth()
        val left = paired.first { it.side == Side.LEFT }
        // Built directly with a clock fixed at 1_700_000_000_000 ms, so the boot time written
        // later is predictable.
        val service = ConfigurationServiceImpl(paired) { 1_700_000_000_000 }
        assertEquals(AsyncResult.Success(Unit), await { service.start(it) {} })
        // Waits until both devices have a tap sensitivity state.
        service.tapSensitivityStates.awaitValue { it.size == 2 }

        // Auto on goes to both sides: one call writes byte 1 to each device.
        assertEquals(AsyncResult.Success(Unit), await { service.setAutoOn(true, it) })
        SimulatedHearingDevices.all.forEach { assertEquals(1.toByte(), it.objectAt(ConfigurationServiceImpl.AUTO_ON)!![0]) }
        // Tap sensitivity goes to one side only: the left becomes HIGH while the right device's
        // byte stays MEDIUM.
        assertEquals(AsyncResult.Success(Unit), await { service.setTapSensitivity(left, TapSensitivity.HIGH, it) })
        assertEquals(TapSensitivity.HIGH, service.tapSensitivityStates.value[left])
        assertEquals(TapSensitivity.MEDIUM.ordinal.toByte(), SimulatedHearingDevices.right.objectAt(ConfigurationServiceImpl.TAP_SENSITIVITY)!![0])
        // Setting the double tap action on the left side answers Unsupported.
        assertEquals(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported())), await { service.setDoubleTapAction(left, DoubleTapAction.NONE, it) })

        // The boot time is the phone's time less the device's time since reboot.
        assertEquals(AsyncResult.Success(Unit), await { service.updateTimestamp(left, it) })
        // Reads UNIX_TIME_OF_BOOT back from the left device: 1_700_000_000_000 ms is 1_700_000_000
        // s, and less 600 that gives 1_699_999_400.
        val bootTime = UnixTimeOfBoot.deserializeFrom(SimulatedHearingDevices.left.objectAt(DeviceObjectId.UNIX_TIME_OF_BOOT.objectId)!!.toTypedArray())
        assertEquals(1_700_000_000L - 600, bootTime.unixTimeOfBoot.seconds)
        // Disposed here because this service was constructed in the test rather than taken from
        // the SDK.
        service.dispose()
    }

    @Test
    fun selfFittingSetsTheOtcFlagsOnEveryDeviceAndRefusesWhatADeviceLacks() {
        // Each device's OTC config byte starts as the GESTURES_ENABLED flag alone, and the first
        // read below shows the factory state off.
        SimulatedHearingDevices.all.forEach { it.objects[SelfFittingServiceImpl.OTC_DEVICE_CONFIG.toShort()] = byteArrayOf(SelfFittingServiceImpl.GESTURES_ENABLED.toByte()) }
        val paired = pairBoth()
        val service = sdk.getSelfFittingService(paired)
        assertEquals(AsyncResult.Success(Unit), await { service.start(it) {} })
        // Waits for the OTC feature to become Available and for every device to run.
        service.otcDeviceConfigFeature.state.awaitValue { it == FeatureState.Available }
        service.deviceStates.awaitValue { states -> states.values.all { it == DeviceState.RUNNING } }

        assertEquals(AsyncResult.Success(false), await { service.otcDeviceConfigFeature.readOTCFactoryState(it) })
        // After the factory state is enabled and gestures are disabled, each device's config byte
        // equals FACTORY_STATE alone, and it reads back as true.
        assertEquals(AsyncResult.Success(Unit), await { service.otcDeviceConfigFeature.enableFactoryState(it) })
        assertEquals(AsyncResult.Success(Unit), await { service.otcDeviceConfigFeature.disableGestures(it) })
        SimulatedHearingDevices.all.forEach { assertEquals(SelfFittingServiceImpl.FACTORY_STATE.toByte(), it.objectAt(SelfFittingServiceImpl.OTC_DEVICE_CONFIG)!![0]) }
        assertEquals(AsyncResult.Success(true), await { service.otcDeviceConfigFeature.readOTCFactoryState(it) })

        // The AAS signal level feature is NotSupported for the device, and a read of it fails with
        // Unsupported.
        assertEquals(FeatureState.NotSupported, service.aasSignalLevelFeature.state.value[paired.first()])
        assertEquals(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported())), await { service.aasSignalLevelFeature.read(paired.first(), it) })
    }
}
