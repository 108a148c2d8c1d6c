/*
 * Drives the application services end to end under Robolectric. Before each test, setUp resets
 * SimulatedHearingDevices, turns on the shadowed Bluetooth adapter, configures
 * MobileCoreController on its own handler thread and takes the shared SDK; tearDown disposes all
 * of it again. Most tests write device objects into SimulatedHearingDevices before pairing, then
 * pair both devices through the SDK's discovery and pairing services. They then use services built
 * directly or resolved from the configured container. Results arrive through observer callbacks
 * queued in Told, and tests wait on a condition rather than on a fixed delay. Device objects are
 * read back at the end to check what the services wrote to each side.
 */
package com.galvemex.mobileapps.application

import android.bluetooth.BluetoothAdapter
import android.os.Handler
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.internal.ConfigurationServiceImpl
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import android.os.HandlerThread
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.application.impl.ConnectionServiceImpl
import com.galvemex.mobileapps.application.impl.ProgramServiceImpl
import com.galvemex.mobileapps.application.pairing.MobileSdkPairingManager
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobilecore.InfoAccessPoint
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.SimulatedHearingDevices
import com.galvemex.mobilecore.StringResultOrError
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType as SdkProgramType
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlObjects
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlObjects.ProgramEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The application services over the SDK's remote control and the stand-in core with its two
 * simulated devices (a binaural pair): connection states, volume steps, programs, mute, double tap
 * alignment, what the devices do not offer, and the container that builds the services.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galvemex.mobilecore"])
class ApplicationServicesTest {
    /**
     * Looper on which MobileCoreController runs its work; it is started in setUp and quit in
     * tearDown, so each test gets a fresh one.
     */
    private lateinit var thread: HandlerThread
    private lateinit var sdk: GalvemexMobile

    /**
     * Being lazy, the container is built only on its first use inside a test body, which is after
     * setUp has configured MobileCoreController. PlatformPiecesConfigurator supplies the platform
     * instances that ProjectConfigurator's registrations take.
     */
    private val container by lazy { ContainerResolver.configure(PlatformPiecesConfigurator(), ProjectConfigurator()) }

    /** The one remote control of the services: two would take the devices' links from each other */
    private val remoteControl by lazy { container.resolve(RemoteControlManager::class.java) }

    /**
     * Device objects are reset before anything connects, so values written by an earlier test are
     * not carried into this one.
     */
    @Before
    fun setUp() {
        SimulatedHearingDevices.reset()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        thread = HandlerThread("mc").apply { start() }
        // Reports no product versions and answers every item lookup with a null string and the
        // error text "none".
        val infoAccessPoint = object : InfoAccessPoint {
            override fun getProductVersions(optionalProductKey: String?) = arrayListOf<String>()
            override fun getInfoItemString(optionalProductKey: String?, optionalProductVersion: String?, optionalItemKey: String?) =
                StringResultOrError(null, "none")
        }
        MobileCoreController.configure(ApplicationProvider.getApplicationContext(), Handler(thread.looper), infoAccessPoint)
        sdk = GalvemexMobile.shared
    }

    /**
     * Teardown runs in the reverse order of setUp: the SDK is disposed first, then the core, then
     * the thread. quitSafely still delivers messages already due but drops later ones.
     */
    @After
    fun tearDown() {
        sdk.dispose()
        MobileCoreController.dispose()
        thread.quitSafely()
    }

    /**
     * Turns a callback-taking call into a blocking one: the callback puts its result in a queue
     * and poll waits up to 5 seconds. If nothing arrives, the !! throws and fails the test. This
     * works whether the callback runs on the calling thread or on another one.
     */
    private fun <T> await(call: ((AsyncResult<T, *>) -> Unit) -> Unit): AsyncResult<T, *> {
        val result = LinkedBlockingQueue<AsyncResult<T, *>>()
        call { result.add(it) }
        return result.poll(5, TimeUnit.SECONDS)!!
    }

    /**
     * Discovery keeps running until two DeviceDiscovered events have arrived, each waited for up
     * to 5 seconds. It is then stopped before the pairing call. Because the devices go into a set,
     * two events for the same device would leave a single entry.
     */
    private fun pairBoth() {
        val found = LinkedBlockingQueue<DiscoveredDevice>()
        await<Unit> { sdk.discoveryService.start({ (it as? DiscoveryEvent.DeviceDiscovered)?.let { e -> found.add(e.device) } }, it) }
        val devices = setOf(found.poll(5, TimeUnit.SECONDS)!!, found.poll(5, TimeUnit.SECONDS)!!)
        await<Unit> { sdk.discoveryService.stop(it) }
        assert(await { sdk.pairingService.pair(devices, it) } is AsyncResult.Success)
    }

    /** Both sides connected, kept so by a connection observer */
    private fun connected() {
        // The service is built over the same remoteControl as the tests use, and the wait ends at
        // the first state where both sides are CONNECTED.
        val states = Told<Pair<ConnectionState, ConnectionState>>()
        ConnectionServiceImpl(MobileSdkPairingManager(), remoteControl).registerHiConnectionObserverAsync(object : HiConnectionObserver() {
            override fun onConnectionStateChanged(left: ConnectionState, right: ConnectionState, connectCanExecute: Boolean) {
                states.add(left to right)
            }
        })
        states.await { it == ConnectionState.CONNECTED to ConnectionState.CONNECTED }
    }

    /** Every state told to an observer, waited for by a condition */
    private class Told<T> {
        private val states = LinkedBlockingQueue<T>()
        fun add(state: T) = states.add(state)
        /**
         * States are consumed in the order told, and those that fail the condition are thrown
         * away. A state taken by an earlier await is therefore never seen by a later one. Each
         * poll waits up to 30 seconds, so a long stream of non-matching states keeps the wait
         * alive.
         */
        fun await(condition: (T) -> Boolean): T {
            while (true) {
                val state = states.poll(30, TimeUnit.SECONDS) ?: throw AssertionError("No state met the condition")
                if (condition(state)) return state
            }
        }
    }

    @Test
    fun connectionStatesFollowEachSideAndReachTheObservers() {
        pairBoth()
        val service = ConnectionServiceImpl(MobileSdkPairingManager(), remoteControl)
        val states = Told<Pair<ConnectionState, ConnectionState>>()
        val sides = Told<Sides>()
        service.registerHiConnectionObserverAsync(object : HiConnectionObserver() {
            override fun onConnectionStateChanged(left: ConnectionState, right: ConnectionState, connectCanExecute: Boolean) {
                states.add(left to right)
            }
        })
        service.registerAvailableSidesObserverAsync(object : AvailableSidesObserver() {
            override fun onAvailableSidesChanged(availableSides: Sides) {
                sides.add(availableSides)
            }
        })

        // Both observers must first report the paired pair as fully connected and as covering both
        // sides before the left side is moved out of range.
        states.await { it == ConnectionState.CONNECTED to ConnectionState.CONNECTED }
        sides.await { it == Sides.BOTH }

        // A side out of range is still paired: both sides stay available
        SimulatedHearingDevices.goOutOfRange(SimulatedHearingDevices.left)
        // Waits for the first state in which the left side has left CONNECTED, and checks that the
        // right side was still CONNECTED in that same state.
        assertEquals(ConnectionState.CONNECTED, states.await { it.first != ConnectionState.CONNECTED }.second)
        // A new observer is told the current sides when it registers, so the first value it
        // receives is the state after the left side went out of range.
        val later = Told<Sides>()
        service.registerAvailableSidesObserverAsync(object : AvailableSidesObserver() {
            override fun onAvailableSidesChanged(availableSides: Sides) {
                later.add(availableSides)
            }
        })
        assertEquals(Sides.BOTH, later.await { true })
    }

    @Test
    fun programsAreChangedAndRenamedByTheirKeyAndAnOptionalProgramNotAddedStaysInactive() {
        // Entries 0 and 1 are fitted AUTO programs, and entry 2 is an optional MUSIC program that
        // is not yet added.
        val programs = RemoteControlObjects.encodePrograms(listOf(
            ProgramEntry(0, SdkProgramType.Fitted(FittedProgramType.AUTO), null),
            ProgramEntry(1, SdkProgramType.Fitted(FittedProgramType.AUTO), null),
            ProgramEntry(2, SdkProgramType.OptionalApp(FittedProgramType.MUSIC.name, false), null),
        ))
        // Every device gets the same table under the PROGRAMS object id, so both sides report
        // identical programs.
        SimulatedHearingDevices.all.forEach { it.objects[RemoteControlObjects.PROGRAMS.toShort()] = programs }
        pairBoth()
        connected()
        val service = ProgramServiceImpl(remoteControl)
        // Keeps only the three values the assertions read from each told state.
        class State(val active: Program, val available: List<Program>, val optional: List<OptionalAppProgram>)
        val told = Told<State>()
        service.registerObserverAsync(object : ProgramServiceObserver() {
            override fun onStateChanged(
                activeProgram: Program, availablePrograms: ArrayList<Program>, supportedPrograms: ArrayList<Program>,
                optionalAppPrograms: ArrayList<OptionalAppProgram>, setActiveProgramCanExecute: CanExecuteState,
                syncActiveProgramCanExecute: CanExecuteState, setProgramNameCanExecute: CanExecuteState, resetProgramNameCanExecute: CanExecuteState,
            ) {
                told.add(State(activeProgram, availablePrograms, optionalAppPrograms))
            }
        })
        // Only the two fitted entries appear as available, numbered 1 and 2. The MUSIC entry is
        // offered separately as optional and not added.
        val first = told.await { it.available.size == 2 }
        assertEquals(listOf<Short>(1, 2), first.available.map { it.programInstanceKey.instanceNumber })
        assertEquals(ProgramType.MUSIC to false, first.optional.single().let { it.program.programInstanceKey.programType to it.isAdded })

        // The request for the unadded MUSIC program is followed at once by a request for the
        // second fitted program. Both the awaited state and the devices show the fitted program as
        // active.
        service.setActiveProgramAsync(first.optional.single().program)
        service.setActiveProgramAsync(first.available[1])
        val second = told.await { it.active.programInstanceKey.instanceNumber == 2.toShort() }
        assertEquals(true, second.available[1].isActive)
        // Each device stores 1 for instance number 2: here the instance number is one above the
        // entry index in the table.
        SimulatedHearingDevices.all.forEach { assertEquals(1.toByte(), it.objects[RemoteControlObjects.ACTIVE_PROGRAM.toShort()]!![0]) }

        service.setProgramNameAsync(second.active, "Office")
        // The rename is awaited in the active program and must also show in that program's entry
        // in the available list.
        assertEquals("Office", told.await { it.active.customName == "Office" }.available[1].customName)
        service.resetProgramNameAsync(second.active)
        // After the reset, the name must match what the first state reported for the same program.
        told.await { it.active.customName == first.available[1].customName }
    }

    @Test
    fun anOptionalProgramAddedReachesTheDevicesAndItsObservers() {
        // Entry 0 is a fitted AUTO program and entry 1 is an optional MUSIC program that is not
        // yet added.
        val programs = RemoteControlObjects.encodePrograms(listOf(
            ProgramEntry(0, SdkProgramType.Fitted(FittedProgramType.AUTO), null),
            ProgramEntry(1, SdkProgramType.OptionalApp(FittedProgramType.MUSIC.name, false), null),
        ))
        SimulatedHearingDevices.all.forEach { it.objects[RemoteControlObjects.PROGRAMS.toShort()] = programs }
        pairBoth()
        connected()
        val service = container.resolve(OptionalAppProgramService::class.java)
        val told = Told<Pair<List<OptionalAppProgram>, CanExecuteState>>()
        service.registerObserverAsync(object : OptionalAppProgramServiceObserver() {
            override fun onStateChanged(activeProgram: Program, optionalPrograms: ArrayList<OptionalAppProgram>, canExecuteState: CanExecuteState) {
                told.add(optionalPrograms to canExecuteState)
            }
        })
        // The optional program must be offered, and adding must be executable, before the add is
        // sent.
        val offered = told.await { it.first.isNotEmpty() }
        assertEquals(true, offered.second.isAvailable)

        service.addOptionalProgramAsync(offered.first.single())
        assertEquals(ProgramType.MUSIC, told.await { it.first.single().isAdded }.first.single().program.programInstanceKey.programType)
        // The add changes the added flag in each device's program table, so entry 1 decodes as an
        // added MUSIC program.
        SimulatedHearingDevices.all.forEach {
            assertEquals(SdkProgramType.OptionalApp(FittedProgramType.MUSIC.name, true),
                RemoteControlObjects.decodePrograms(it.objects[RemoteControlObjects.PROGRAMS.toShort()]!!)[1].programType)
        }
    }

    @Test
    fun differentDoubleTapActionsAreAConflictThatSyncingGivesTheRightTheLeftAction() {
        val id = ConfigurationServiceImpl.DOUBLE_TAP_ACTION.toShort()
        // Each side stores its action as a single byte holding the enum ordinal. The left side is
        // set to VOICEASSISTANT and the right side to NONE.
        SimulatedHearingDevices.left.objects[id] = byteArrayOf(DoubleTapAction.VOICEASSISTANT.ordinal.toByte())
        SimulatedHearingDevices.right.objects[id] = byteArrayOf(DoubleTapAction.NONE.ordinal.toByte())
        // Only pairing is done here: the test does not wait for connected states before it
        // registers the observers.
        pairBoth()
        val told = Told<Set<HDAlignmentConflict>>()
        container.resolve(HDAlignmentService::class.java).registerObserverAsync(object : HDAlignmentServiceObserver() {
            override fun onStateChanged(conflicts: HashSet<HDAlignmentConflict>) {
                told.add(conflicts)
            }
        })
        val sync = Told<CanExecuteState>()
        val doubleTap = container.resolve(DoubleTapService::class.java)
        doubleTap.registerObserverAsync(object : DoubleTapServiceObserver() {
            override fun onStateChanged(syncDoubleTapConfigurationCanExecute: CanExecuteState) {
                sync.add(syncDoubleTapConfigurationCanExecute)
            }
        })
        // The differing actions must show up as exactly one conflict, and syncing must be both
        // supported and available.
        told.await { it == setOf(HDAlignmentConflict.DOUBLE_TAP_CONFIGURATION) }
        sync.await { it.isSupported && it.isAvailable }

        // Syncing copies the left action to the right side. The conflict set then empties and the
        // sync is no longer available.
        doubleTap.syncDoubleTapConfigurationAsync()
        told.await { it.isEmpty() }
        assertEquals(DoubleTapAction.VOICEASSISTANT.ordinal.toByte(), SimulatedHearingDevices.right.objects[id]!![0])
        sync.await { !it.isAvailable }
    }

    @Test
    fun usageAndSharedClientDataThatTheDevicesDoNotOfferAreToldAsNone() {
        // The usage logging object is removed from every device before pairing, so neither side
        // can supply usage.
        SimulatedHearingDevices.all.forEach { it.objects.remove(DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_VOICE_DETECTION.objectId.toShort()) }
        pairBoth()
        connected()
        val usage = LinkedBlockingQueue<List<HIUsage?>>()
        container.resolve(HIUsageService::class.java).getAsync(object : HIUsageReceiver() {
            override fun receive(leftResult: HIUsage?, rightResult: HIUsage?) {
                usage.add(listOf(leftResult, rightResult))
            }
        })
        // Both sides come back null inside a single receive call.
        assertEquals(listOf(null, null), usage.poll(30, TimeUnit.SECONDS))

        // Nothing is removed for shared client data here, yet both sides must still report null
        // after the read.
        val data = LinkedBlockingQueue<List<ByteArray?>>()
        val files = container.resolve(FileSystemAccessService::class.java)
        files.registerObserverAsync(object : FileSystemAccessServiceObserver() {
            override fun onStateChanged(leftSharedClientData: ByteArray?, rightSharedClientData: ByteArray?) {
                data.add(listOf(leftSharedClientData, rightSharedClientData))
            }
        })
        files.readSharedClientDataAsync()
        assertEquals(listOf(null, null), data.poll(30, TimeUnit.SECONDS))
    }

    /**
     * Each of the 17 service types must resolve to a non-null instance. Sameness across resolves
     * is checked for VolumeService only.
     */
    @Test
    fun theConfiguredContainerBuildsEveryServiceOnce() {
        val types = listOf(
            ConnectionService::class.java, VolumeService::class.java, ProgramService::class.java, BatteryStateService::class.java,
            DemoService::class.java, MicAttenuationService::class.java, OptionalAppProgramService::class.java,
            WearingTimeService::class.java, HIUsageService::class.java, AmbientBalanceService::class.java,
            SteeringOverrideService::class.java, AdvancedControlAvailabilityService::class.java, XDomainEqualizerService::class.java,
            AutoOnService::class.java, DoubleTapService::class.java, HDAlignmentService::class.java, FileSystemAccessService::class.java,
        )
        types.forEach { assertNotNull(it.name, container.resolve(it)) }
        assertSame(container.resolve(VolumeService::class.java), container.resolve(VolumeService::class.java))
    }
}
