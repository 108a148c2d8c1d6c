/*
 * Drives MobileCoreBridge through discovery, pairing and connection, using simulated hearing
 * devices whose behaviour each test sets on the shared SimulatedHearingDevices. setUp resets that
 * shared state, turns Bluetooth on and activates a fresh bridge. tearDown deactivates the bridge
 * only if it is still active, because a second deactivate throws. discoverLeft feeds pairLeft,
 * which returns the handle that the connection repository turns into a connection to open and
 * close.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore

import android.bluetooth.BluetoothAdapter
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.mobilecorebridge.MobileCoreBridge
import com.galvemex.mobilecore.SimulatedHearingDevices
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The bridges over the core, from discovery through pairing to an open connection, and their
 * error paths; the stand-in core and its simulated devices take the hearing devices' place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galvemex.mobilecore"])
class MobileCoreBridgeTest {
    private lateinit var bridge: MobileCoreBridge

    /**
     * A token that never requests cancellation, so open runs to its end.
     */
    private val noCancel = object : CancellationTokenBridge() {
        override fun isCancellationRequested() = false
    }
    /**
     * Shared open options that use noCancel as their token. Passing null options instead makes
     * open fail with CANCELLED, as reportsWhyPairingAndOpeningFailed shows.
     */
    private val options = OpenOptionsBridge(ConnectionModeBridge.STANDARD, 10, 5, false, null, false, false, false, noCancel)

    @Before
    fun setUp() {
        // The simulated devices are static and shared, so each test starts from their defaults
        // before it changes pairable, paired or objects.
        SimulatedHearingDevices.reset()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        bridge = MobileCoreBridge(ApplicationProvider.getApplicationContext())
        bridge.activate()
    }

    @After
    fun tearDown() {
        // Deactivating an inactive bridge throws IllegalArgumentException, so the status is
        // checked first.
        if (bridge.getStatus() == ActivationStatus.ACTIVE) bridge.deactivate()
    }

    /** Runs a discovery until both devices are seen and returns the left one */
    private fun discoverLeft(): DeviceDescriptorBridge {
        // The queues collect observer callbacks that arrive on the core's thread, so the test can
        // wait for each one with a timeout.
        val found = LinkedBlockingQueue<DeviceDescriptorBridge>()
        val states = LinkedBlockingQueue<DiscoveryStateBridge>()
        val discovery = bridge.getDiscoveryBridge()
        discovery.registerObserver(object : DiscoveryObserverBridge() {
            override fun deviceDiscoveredFromBridge(descriptor: DeviceDescriptorBridge) { found.add(descriptor) }
            override fun deviceDisappeared(descriptor: DeviceDescriptorBridge) {}
            override fun deviceButtonPressed(descriptor: DeviceDescriptorBridge) {}
            override fun discoveryStateChanged(oldValue: DiscoveryStateBridge, newValue: DiscoveryStateBridge) { states.add(newValue) }
        })
        // A null result from start means discovery began.
        assertNull(discovery.start())
        assertEquals(DiscoveryStateBridge.RUNNING, states.poll(5, TimeUnit.SECONDS))
        // Both devices are awaited for up to five seconds each. A device that never appears makes
        // poll return null, and the !! then fails the test.
        val seen = listOf(found.poll(5, TimeUnit.SECONDS)!!, found.poll(5, TimeUnit.SECONDS)!!)
        discovery.stop()
        // Asked on the core's thread, after the stop's callbacks, which a test's end must not overtake
        assertTrue(discovery.canStart())
        // first throws NoSuchElementException if neither descriptor reports the LEFT side.
        return seen.first { it.fittingSide == DeviceFittingSideBridge.LEFT }
    }

    private fun pairLeft(): PairedDeviceHandleBridge {
        // Pairs a freshly discovered left device and requires success. The handle it returns is
        // what getConnection takes.
        val result = bridge.getPairingBridge().pair(discoverLeft())
        assertNull(result.error)
        return result.handle
    }

    @Test
    fun activateAndDeactivateMustAlternate() {
        // The bridge is already active from setUp, so a second activate throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { bridge.activate() }
        bridge.deactivate()
        assertEquals(ActivationStatus.DEACTIVE, bridge.getStatus())
        assertThrows(IllegalArgumentException::class.java) { bridge.deactivate() }
        bridge.activate()
        assertEquals(ActivationStatus.ACTIVE, bridge.getStatus())
    }

    @Test
    fun opensThePairedDeviceAndReadsTheRequestedObjects() {
        val content = byteArrayOf(7, 8)
        // Object 0x21 of the left device is given known content, so reading it back can be
        // compared byte for byte.
        SimulatedHearingDevices.left.objects[0x21] = content
        val connection = bridge.getConnectionRepositoryBridge().getConnection(pairLeft())!!
        // A connection from the repository starts closed and has no descriptor until it is opened.
        assertEquals(ConnectionStateBridge.CLOSED, connection.getConnectionState())
        assertNull(connection.getDeviceDescriptor())

        // Requests the one object, with a null second argument. Exactly one response must come
        // back, and it carries the stored bytes.
        val result = connection.open(options, arrayListOf(ObjectRequest(0x21, null)))
        assertNull(result.error)
        assertArrayEquals(content, result.responses.single().payload.content)
        assertEquals(ConnectionStateBridge.OPEN, connection.getConnectionState())

        // A second open without close is refused
        assertThrows(IllegalArgumentException::class.java) { connection.open(options, null) }
        connection.close()
        assertEquals(ConnectionStateBridge.CLOSED, connection.getConnectionState())
    }

    @Test
    fun aDiscoveredDeviceTellsItsProductTypeAndVersion() {
        // The descriptor from discovery carries these values without any pairing or opening.
        val left = discoverLeft()
        assertEquals("067-6540", left.productType)
        assertEquals("1.0", left.productVersion)
    }

    @Test
    fun reportsWhyPairingAndOpeningFailed() {
        // A null descriptor is refused with DISCOVERED_DEVICE_INVALID.
        assertEquals(PairingErrorReason.DISCOVERED_DEVICE_INVALID, bridge.getPairingBridge().pair(null).error.reason)
        // With pairable off, pairing fails with REMOTE_NOT_PAIRABLE, and the error still names the
        // device's serial number.
        SimulatedHearingDevices.left.pairable = false
        val left = discoverLeft()
        val refused = bridge.getPairingBridge().pair(left).error
        assertEquals(PairingErrorReason.REMOTE_NOT_PAIRABLE, refused.reason)
        assertEquals("2000001", refused.serialNumber)

        SimulatedHearingDevices.left.pairable = true
        // The same descriptor pairs once pairable is on again, so no new discovery is needed.
        val connection = bridge.getConnectionRepositoryBridge().getConnection(bridge.getPairingBridge().pair(left).handle)!!
        // Null options make open report CANCELLED as a connection failure.
        assertEquals(ConnectionFailureReasonBridge.CANCELLED, connection.open(null, null).error.connectionFailure.reason)
        // Unpairing the simulated device makes the next open fail with REMOTE_PAIRING_LOST. This
        // is reported as a connection failure, with no communication failure.
        SimulatedHearingDevices.left.paired = false
        val lost = connection.open(options, null).error
        assertNull(lost.communicationFailure)
        assertEquals(ConnectionFailureReasonBridge.REMOTE_PAIRING_LOST, lost.connectionFailure.reason)

        // A handle whose bytes match no paired device gives null, not an exception.
        assertNull(bridge.getConnectionRepositoryBridge().getConnection(PairedDeviceHandleBridge("no device".toByteArray())))
    }
}
