/*
 * These tests drive RemoteSupportDeviceManager against the mobile core's simulated hearing devices
 * under Robolectric. setUp switches on the shadow Bluetooth adapter and configures
 * MobileCoreController on its own HandlerThread. It then stores the simulated left device in a
 * device repository and gives the manager two paired devices, of which only the left one is linked
 * to a native device. The listener pushes statuses and received data into blocking queues, which
 * tests poll with timeouts. awaitState separately waits on the manager's devicesStates flow.
 * tearDown cancels the scope first, then disposes the controller on its own looper thread and
 * quits that thread.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import android.bluetooth.BluetoothAdapter
import android.os.Handler
import android.os.HandlerThread
import androidx.test.core.app.ApplicationProvider
import com.galvemex.communicationtypes.generated.BootCycleIdDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.DevicePrivateLabel
import com.galvemex.mobilecore.InfoAccessPoint
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilecore.SimulatedHearingDevices
import com.galvemex.mobilecore.StringResultOrError
import com.galvemex.mobilecore.bluetooth.SimulatedBluetoothDeviceProvider
import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDevice
import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDeviceDescriptor
import com.galvemex.mobilecore.device.descriptor.descriptors.SerialNumber
import com.galvemex.mobilecore.device.repository.DeviceRepositoryImpl
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.FittingType
import com.galvemex.mobilesdk.services.common.MainBrand
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.PrivateLabel
import com.galvemex.mobilesdk.services.common.ProductId
import com.galvemex.mobilesdk.services.common.internal.connection.DeviceConnectionState
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.remotesupport.common.dto.ConnectionStatus
import com.galvemex.remotesupport.common.dto.ConnectionStatus.State.CONNECTED
import com.galvemex.remotesupport.common.dto.ConnectionStatus.State.CONNECTING
import com.galvemex.remotesupport.common.dto.ConnectionStatus.State.DISCONNECTED
import com.galvemex.remotesupport.common.dto.DeviceFittingSide
import com.galvemex.remotesupport.manager.connection.ConnectionManagerListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Remote support's connections to the simulated devices: connect, data both ways, reboot, disconnect, and the error paths */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galvemex.mobilecore"])
class RemoteSupportDeviceManagerTest {
    /**
     * Statuses arrive on other threads; next() takes them in order and waits for each one.
     */
    private val statuses = LinkedBlockingQueue<ConnectionStatus>()
    private val received = LinkedBlockingQueue<ByteArray>()
    private val listener = object : ConnectionManagerListener {
        override fun didChangeConnectionStatus(status: ConnectionStatus) { statuses.add(status) }
        override fun didReceiveData(deviceHandle: Int, data: ByteArray) { received.add(data) }
    }
    /**
     * A single-thread dispatcher is shared by the simulated device provider and the manager.
     * SupervisorJob keeps one failing child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    private lateinit var thread: HandlerThread
    private lateinit var left: PairedDevice
    private lateinit var manager: RemoteSupportDeviceManager
    /**
     * Resets the simulated devices and takes the left one, once for each test instance, before
     * setUp runs.
     */
    private val device = SimulatedHearingDevices.run { reset(); left }

    /**
     * Builds a paired device with fixed product data; the last argument, 7u, is listed back as
     * binauralGroupId 7L.
     */
    private fun paired(serialNumber: String, side: Side) = PairedDevice(
        serialNumber, side, ProductId.parse("SimProduct;1.0"), "HD", PrivateLabel.NO, "Sim", MainBrand.PHONAK, FittingType.DEFAULT, 7u,
    )

    @Before
    fun setUp() {
        // The adapter must report STATE_ON, or no connection would be attempted.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        thread = HandlerThread("mc").apply { start() }
        // The controller gets a handler on the test's own thread. Its info access point has no
        // product versions and gives back the error "none" for every item.
        MobileCoreController.configure(ApplicationProvider.getApplicationContext(), Handler(thread.looper), object : InfoAccessPoint {
            override fun getProductVersions(optionalProductKey: String?) = arrayListOf<String>()
            override fun getInfoItemString(optionalProductKey: String?, optionalProductVersion: String?, optionalItemKey: String?) =
                StringResultOrError(null, "none")
        })
        val repository = DeviceRepositoryImpl(SimulatedBluetoothDeviceProvider(scope), SupervisorJob(), kotlinx.coroutines.Dispatchers.IO)
        // Only the left device gets a mobileCoreDevice, from saving its serial number and the
        // simulated address. getOrThrow makes setUp fail if saving fails.
        left = paired("2000001", Side.LEFT).also {
            it.mobileCoreDevice = runBlocking {
                repository.saveDevice(StorableDevice(StorableDeviceDescriptor(SerialNumber("2000001"), DevicePrivateLabel.from(-1)), device.address))
            }.getOrThrow()
        }
        // The right device has no native device, so the manager knows it but cannot list or reach
        // it.
        manager = RemoteSupportDeviceManager(setOf(left, paired("2000002", Side.RIGHT)), NativeConnectionManager(MobileCoreController.sharedInstance), scope)
        manager.addListener(listener)
    }

    @After
    fun tearDown() {
        scope.cancel()
        // Dispose must run on the controller's thread; the test waits up to five seconds and
        // carries on even if it did not finish.
        val disposed = CountDownLatch(1)
        Handler(thread.looper).post { MobileCoreController.dispose(); disposed.countDown() }
        disposed.await(5, TimeUnit.SECONDS)
        thread.quitSafely()
    }

    /**
     * Returns null after ten seconds without a status, which then fails the assertion that uses
     * it.
     */
    private fun next() = statuses.poll(10, TimeUnit.SECONDS)

    /** The state follows the notification */
    private fun awaitState(state: DeviceConnectionState) = runBlocking {
        // Waits for the first devicesStates map in which the left device has the given state;
        // withTimeout throws after ten seconds.
        withTimeout(10_000) { manager.devicesStates.first { it[left] == state } }
    }

    /**
     * Reads the raw bytes of the simulated device's BOOT_CYCLE_ID object and deserializes them; !!
     * throws if the device has no such object.
     */
    private fun bootCycle() = BootCycleIdDeviceObject.deserializeFrom(
        device.objects[DeviceObjectId.BOOT_CYCLE_ID.objectId.toShort()]!!.toTypedArray()
    ).content.bootCycleId

    @Test
    fun `lists only paired devices with a native device, mapped for remote support`() {
        // single() fails unless exactly one device is listed, which rules out the right device
        // that has no native device.
        val listed = manager.getPairedDevices().single()
        assertEquals("2000001", listed.serialNumber)
        assertEquals(device.address, listed.address)
        assertEquals(DeviceFittingSide.LEFT, listed.side)
        assertEquals(0, listed.privateLabel)
        assertEquals(7L, listed.binauralGroupId)
    }

    @Test
    fun `connects, relays data both ways, disconnects`() {
        // The handle 1 chosen by the caller is echoed in every status for this connection.
        manager.connect(1, device.address)
        assertEquals(ConnectionStatus(1, CONNECTING, null), next())
        assertEquals(ConnectionStatus(1, CONNECTED, null), next())
        awaitState(DeviceConnectionState.Connected)

        // A memory read of the device's own protocol, relayed in fragments: 4 bytes of NVM at 8
        manager.send(1, byteArrayOf(1, 0, 0, 8, 0, 0, 0, 4, 0, 0, 0))
        // A null from the ten-second poll means no reply came back, and the comparison fails.
        assertArrayEquals(byteArrayOf(0, 0, 0x10, 0, 0), received.poll(10, TimeUnit.SECONDS))

        manager.disconnect(1)
        // Disconnecting reports one DISCONNECTED status before the state flow follows.
        assertEquals(DISCONNECTED, next()!!.state)
        awaitState(DeviceConnectionState.Disconnected())
        // The fragmentation access was given back: the next connect gets it again
        manager.connect(2, device.address)
        assertEquals(CONNECTING, next()!!.state)
        assertEquals(CONNECTED, next()!!.state)
    }

    @Test
    fun `error paths - unknown address, unreachable device`() {
        // An address that matches no paired device gets a single DISCONNECTED status with this
        // message, and no CONNECTING before it.
        manager.connect(1, "00:00:00:00:00:09")
        assertEquals(ConnectionStatus(1, DISCONNECTED, "Cannot find pairedDevice with bluetoothAddress=00:00:00:00:00:09"), next())

        // Taking the simulated device out of range lets the connect start and then fail.
        device.inRange = false
        manager.connect(2, device.address)
        assertEquals(CONNECTING, next()!!.state)
        val failed = next()!!
        assertEquals(DISCONNECTED, failed.state)
        assertTrue(failed.error!!.contains("not reachable"))
        // Data for a handle without a connection is dropped
        manager.send(2, byteArrayOf(1))
        // The short poll checks that nothing comes back within 200 ms.
        assertEquals(null, received.poll(200, TimeUnit.MILLISECONDS))
    }
}
