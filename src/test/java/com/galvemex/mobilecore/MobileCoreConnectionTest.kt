/*
 * Pairs the left simulated device and drives its connection, object and file APIs through the
 * shared controller. The observer callbacks are checked as an ordered stream of strings. `setUp`
 * configures the controller per test on a fresh handler thread, and `tearDown` disposes it on that
 * same thread before quitting it. `next` waits in real time for events from the core's thread.
 * `nextAfterDelay` also advances Robolectric's main-looper clock, so that delayed work can fire.
 */
package com.galvemex.mobilecore

import android.bluetooth.BluetoothAdapter
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Discovery, pairing and the connection life cycle of a device, run through the controller, the
 * connection manager and the stand-in core with its simulated devices.
 * Instrumenting the package makes Robolectric skip System.loadLibrary("MobileCoreJni"); the
 * stand-in core in stubs/ takes the library's place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galvemex.mobilecore"])
class MobileCoreConnectionTest {
    /**
     * Callbacks arrive from the core's thread and are consumed in order by the test thread. A
     * blocking queue lets the test wait for the next one without extra locking.
     */
    private val events = LinkedBlockingQueue<String>()
    /**
     * A new thread for each test, started in `setUp`. It is quit only after the controller has
     * been disposed on it.
     */
    private lateinit var thread: HandlerThread
    private lateinit var mcc: MobileCoreController

    /**
     * Turns each callback into a string carrying the reason, or the connection mode for option
     * changes. This lets the assertions compare whole event names, such as "disconnected
     * RemoteTerminated".
     */
    private val observer = object : ConnectionManager.ConnectionObserver {
        override fun onConnecting(device: Device) { events.add("connecting") }
        override fun onConnected(device: Device) { events.add("connected") }
        override fun onDisconnecting(device: Device) { events.add("disconnecting") }
        override fun onDisconnected(device: Device, reason: DisconnectReason) { events.add("disconnected $reason") }
        override fun onConnectionFailed(device: Device, reason: ConnectionFailureReason) { events.add("failed $reason") }
        override fun onOpenOptionsChanged(device: Device, openOptions: OpenOptions) { events.add("options ${openOptions.connectionMode}") }
    }

    /**
     * Only the mode and auto-reconnect vary between tests. All other `OpenOptions` arguments are
     * the same fixed positional values in every call.
     */
    private fun options(autoReconnect: Boolean = false, mode: OpenOptions.ConnectionMode = OpenOptions.ConnectionMode.Standard) =
        OpenOptions(mode, 10, 5, false, null, false, false, autoReconnect)

    /**
     * Returns null after five seconds without an event, so a missing event fails the assertion
     * instead of hanging the test.
     */
    private fun next(): String? = events.poll(5, TimeUnit.SECONDS)

    /** The next event that comes while the clock moves on: delayed reconnects run on Robolectric's clock */
    private fun nextAfterDelay(): String? {
        // At most ten rounds, each advancing virtual time by 500 ms and then waiting 200 ms in
        // real time. That covers five virtual seconds and about two real seconds before giving up
        // with null.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            events.poll(200, TimeUnit.MILLISECONDS)?.let { return it }
        }
        return null
    }

    @Before
    fun setUp() {
        // Clears the simulated devices' flags, such as paired and in range, that an earlier test
        // may have changed.
        SimulatedHearingDevices.reset()
        // One test switches the adapter off, so every test starts with it on again.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        thread = HandlerThread("mc").apply { start() }
        // Reports no product versions and answers every item query with an error result.
        val infoAccessPoint = object : InfoAccessPoint {
            override fun getProductVersions(optionalProductKey: String?) = arrayListOf<String>()
            override fun getInfoItemString(optionalProductKey: String?, optionalProductVersion: String?, optionalItemKey: String?) =
                StringResultOrError(null, "none")
        }
        // The core posts its work to a handler on this test's thread. The shared instance is read
        // only after `configure`.
        MobileCoreController.configure(ApplicationProvider.getApplicationContext(), Handler(thread.looper), infoAccessPoint)
        mcc = MobileCoreController.sharedInstance
    }

    @After
    fun tearDown() {
        // On the core's own thread, so that the disposing services finish before the handler goes
        val disposed = CountDownLatch(1)
        // `dispose` runs on the core's own thread, and the test waits up to five seconds for it.
        // If the wait times out, the thread is quit anyway.
        Handler(thread.looper).post { MobileCoreController.dispose(); disposed.countDown() }
        disposed.await(5, TimeUnit.SECONDS)
        thread.quitSafely()
    }

    /** Discovers both sides, pairs the left one and returns it */
    private fun pairLeft(): Device {
        val found = LinkedBlockingQueue<DiscoveredDevice>()
        mcc.deviceDiscoveryService.start(object : DeviceDiscoveryService.DiscoveredDeviceListener {
            override fun onDeviceDiscovered(device: DiscoveredDevice) { found.add(device) }
            override fun onDeviceDisappeared(device: DiscoveredDevice) {}
            override fun onDeviceButtonPressed(device: DiscoveredDevice) {}
        })
        // Both sides must be discovered within five seconds each. A missing one makes `!!` throw
        // and fail the test.
        val first = found.poll(5, TimeUnit.SECONDS)!!
        val second = found.poll(5, TimeUnit.SECONDS)!!
        // Discovery is stopped before pairing starts.
        mcc.deviceDiscoveryService.stop()
        // Both sides of the pair share the binaural group id given during discovery
        assertEquals(true, mcc.deviceDiscoveryService.isBinauralSystem(first, second))
        // The left side is picked by its fitting side, so the order in which the two sides were
        // discovered does not matter.
        val left = listOf(first, second).first { it.descriptor.fittingSide == HDSide.Left }
        val paired = LinkedBlockingQueue<Any>()
        mcc.pairingService.startPairing(left, object : PairingService.PairingListener {
            override fun onPairingSuccess(device: Device) { paired.add(device) }
            override fun onPairingFailed(serialNumber: String, reason: PairingService.PairingFailedReason) { paired.add(reason) }
        })
        // A failure puts the reason into the queue instead of a device, and the cast then fails
        // the test.
        val device = paired.poll(5, TimeUnit.SECONDS) as Device
        assertEquals(left.descriptor.binauralGroupId, device.descriptor.binauralGroupId)
        return device
    }

    @Test
    fun reconnectsAfterARemoteDropOnlyWithAutoReconnect() {
        val device = pairLeft()
        // The returned handle identifies this client's request. It is used both to query the state
        // and to release the connection.
        val handle = device.requestConnection(options(autoReconnect = true), observer)
        assertEquals("connecting", next())
        assertEquals("connected", next())
        assertEquals(ConnectionState.Connected, device.getClientConnectionState(handle))

        // Taking the device out of range ends the link from the device's side, which is reported
        // as RemoteTerminated.
        SimulatedHearingDevices.goOutOfRange(SimulatedHearingDevices.left)
        assertEquals("disconnected RemoteTerminated", next())
        // The reconnect after the drop is delayed, so it is only seen once the main looper's clock
        // moves on.
        SimulatedHearingDevices.left.inRange = true
        assertEquals("connecting", nextAfterDelay())
        assertEquals("connected", next())

        device.releaseConnection(handle, 0)
        assertEquals("disconnecting", next())
        assertEquals("disconnected LocalTerminated", next())
        // After a local release nothing arrives for 1.5 seconds. Auto-reconnect only acts on the
        // remote drop, not on a local termination.
        assertNull(events.poll(1500, TimeUnit.MILLISECONDS))
    }

    @Test
    fun reportsWhyAConnectionFailedAndDoesNotRetry() {
        val device = pairLeft()
        // The simulated device forgets the pairing while the app still holds the paired `Device`.
        SimulatedHearingDevices.left.paired = false
        device.requestConnection(options(), observer)
        assertEquals("connecting", next())
        assertEquals("failed RemotePairingLost", next())
        // The failure is final: no further event follows within 1.5 seconds.
        assertNull(events.poll(1500, TimeUnit.MILLISECONDS))

        SimulatedHearingDevices.left.paired = true
        // With the adapter off, the request reports connecting twice before failing with
        // BluetoothAdapterTurnedOff.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF)
        device.requestConnection(options(), observer)
        assertEquals("connecting", next())
        assertEquals("connecting", next())
        assertEquals("failed BluetoothAdapterTurnedOff", next())
    }

    @Test
    fun anExclusiveClientOverrulesTheOthers() {
        val device = pairLeft()
        // Forwards every callback to `observer` except `onDisconnected`. That one gets a prefix,
        // so the assertions can tell which client was disconnected.
        val shared = object : ConnectionManager.ConnectionObserver by observer {
            override fun onDisconnected(device: Device, reason: DisconnectReason) { events.add("shared disconnected $reason") }
        }
        device.requestConnection(options(), shared)
        assertEquals("connecting", next())
        assertEquals("connected", next())
        // The exclusive request first tears down the shared client's link, reported to it as
        // Overruled, and then connects on its own.
        device.requestConnection(options().copy(exclusiveClient = true), observer)
        assertEquals("disconnecting", next())
        assertEquals("shared disconnected Overruled", next())
        assertEquals("connecting", next())
        assertEquals("connected", next())
    }

    @Test
    fun objectsAndFilesRoundTripWhileConnected() {
        val device = pairLeft()
        val id = ObjectId(0x200)
        // Writing before any connection returns NotConnected. A null return means the write
        // succeeded.
        assertEquals(CommunicationFailureReason.NotConnected, device.write(listOf(ObjectMessage(id, null, ObjectPayload(byteArrayOf(1))))))
        val handle = device.requestConnection(options(), observer)
        assertEquals("connecting", next())
        assertEquals("connected", next())

        // Reading `ArrayContext(3, 1)` is expected to return the last two of the four bytes
        // written with `ArrayContext(2, 2)`.
        assertNull(device.write(listOf(ObjectMessage(id, ArrayContext(2, 2), ObjectPayload(byteArrayOf(7, 8, 9, 10))))))
        val read = device.read(listOf(ObjectRequest(id, ArrayContext(3, 1))))
        assertEquals(listOf(ObjectResponse(id, ArrayContext(3, 1), ObjectPayload(byteArrayOf(9, 10)))), read.responses)
        // The neighbouring id 0x201 is never written, and reading it fails as DeviceLogicError.
        assertEquals(CommunicationFailureReason.DeviceLogicError, device.read(listOf(ObjectRequest(ObjectId(0x201), null))).communicationFailureReason)

        // 300 bytes holding their own index, wrapping past 127 to negative byte values.
        val blob = ByteArray(300) { it.toByte() }
        // Slices take an offset and a length: 0 and 100 here, then 100 and 200. Until the second
        // slice completes the file, reading the whole file fails as OperationFailed.
        assertNull(device.writeFileSlice(FileName.FittingBlob, blob, 0, 100))
        assertEquals(CommunicationFailureReason.OperationFailed, device.readFile(FileName.FittingBlob).communicationFailureReason)
        assertNull(device.writeFileSlice(FileName.FittingBlob, blob, 100, 200))
        assertArrayEquals(blob, device.readFile(FileName.FittingBlob).data)
        // A partial read at offset 10 of length 10 must match bytes 10 to 19 of what was written.
        assertArrayEquals(blob.copyOfRange(10, 20), device.readPartialFile(FileName.FittingBlob, 10, 10).data)

        device.releaseConnection(handle, 0)
        assertEquals("disconnecting", next())
        assertEquals("disconnected LocalTerminated", next())
        // the link is dropped on the core's thread, which may still be on its way when the event arrives
        val afterRelease = (1..50).asSequence().map { device.readFile(FileName.FittingBlob).communicationFailureReason }
            .onEach { if (it == null) Thread.sleep(100) }.firstOrNull { it != null }
        assertEquals(CommunicationFailureReason.NotConnected, afterRelease)
    }

    @Test
    fun aSerializedDeviceKeepsItsBootSelectionUpdateState() {
        val device = pairLeft()
        // Sets the update state on the descriptor, then checks that a serialize and deserialize
        // round trip through the controller's serializer keeps it.
        device.descriptor.updateState = DeviceUpdateState.SetBootSelectionToMainApp
        val restored = mcc.deviceSerializer.deserialize(mcc.deviceSerializer.serialize(device))!!
        assertEquals(DeviceUpdateState.SetBootSelectionToMainApp, restored.descriptor.updateState)
    }
}
