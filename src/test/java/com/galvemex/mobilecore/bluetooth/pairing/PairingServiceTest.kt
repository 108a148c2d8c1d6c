/*
 * Runs the pairing service against a real discovery service and device repository, built over a
 * simulated Bluetooth device provider. The repository, the service and the scope that `tearDown`
 * cancels all share `masterJob`. Each `pair` call builds a new protocol router over the same link
 * and runs the suspend `pair` on the test thread. It returns the `Result`, whose value or
 * exception type the tests check.
 */
package com.galvemex.mobilecore.bluetooth.pairing

import com.galvemex.mobilecore.DevicePrivateLabel
import com.galvemex.mobilecore.SimulatedHearingDevices
import com.galvemex.mobilecore.bluetooth.BleConnectionState
import com.galvemex.mobilecore.bluetooth.SimulatedBluetoothDeviceProvider
import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDevice
import com.galvemex.mobilecore.bluetooth.pairing.repository.StorableDeviceDescriptor
import com.galvemex.mobilecore.device.connection.DeviceConnection
import com.galvemex.mobilecore.device.descriptor.descriptors.SerialNumber
import com.galvemex.mobilecore.device.repository.DeviceRepositoryImpl
import com.galvemex.mobilecore.discovery.DiscoveryServiceImpl
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.protocols.frog.Frog
import com.galvemex.mobilecore.protocols.frog.FrogLogger
import com.galvemex.mobilecore.protocols.frog.FrogLoggerFactory
import com.galvemex.mobilecore.utils.ResettableTimeout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Pairing over the newer Bluetooth stack with the simulated devices: its steps and failure reasons */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galvemex.mobilecore"])
class PairingServiceTest {
    /**
     * Property initializers run for each test instance, so every test starts from freshly reset
     * simulated devices.
     */
    private val device = SimulatedHearingDevices.run { reset(); left }
    /**
     * Used as the scope's job. Cancelling the scope in `tearDown` cancels this job too.
     */
    private val masterJob = SupervisorJob()
    private val scope = CoroutineScope(masterJob + Dispatchers.Default)
    private val bluetoothDevices = SimulatedBluetoothDeviceProvider(scope)
    private val discovery = DiscoveryServiceImpl()
    private val repository = DeviceRepositoryImpl(bluetoothDevices, masterJob, Dispatchers.IO)
    private val service = PairingService(GalvemexPairingHandler(), PairingLogger(), discovery, repository, masterJob, Dispatchers.IO)
    /**
     * The simulated provider must know the device's address, otherwise `!!` fails while the test
     * instance is being built.
     */
    private val link = bluetoothDevices.getDevice(device.address)!!

    /**
     * Always the same serial number. Only the stored address can vary.
     */
    private fun storable(address: String = device.address) =
        StorableDevice(StorableDeviceDescriptor(SerialNumber("2000001"), DevicePrivateLabel.No), address)

    /**
     * Each call builds a new router and Frog instance, so a repeated pairing does not reuse the
     * earlier protocol state.
     */
    private fun pair(storableDevice: StorableDevice = storable()) = runBlocking {
        val router = ProtocolRouter(Frog(scope, link, DeviceConnection.INITIAL_CREDITS, ResettableTimeout(), object : FrogLoggerFactory {
            override fun create(deviceId: String) = FrogLogger(deviceId)
        }), scope)
        service.pair(router, link, storableDevice)
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun `pairs over the initialized link, stores the device and resumes discovery`() {
        val paired = pair().getOrThrow()

        // After success the device is paired, the stored Bluetooth address is the device's, and
        // discovery is no longer paused.
        assertTrue(device.paired)
        assertEquals(device.address, paired.bluetoothAddress)
        assertFalse(discovery.paused.value)
        // A bonded device is only saved again: the same device, without touching the link
        runBlocking { link.disconnect() }
        // After the link is disconnected, pairing again returns the very same stored instance and
        // leaves the link disconnected.
        assertSame(paired, pair().getOrThrow())
        assertEquals(BleConnectionState.DISCONNECTED, link.connectionState.value)
    }

    @Test
    fun `failure reasons - unreachable, rejected, not stored`() {
        device.inRange = false
        // An unreachable device fails as a connection error, and discovery is resumed after this
        // failure as well.
        assertTrue(pair().exceptionOrNull() is PairingConnectionError)
        assertFalse(discovery.paused.value)

        device.inRange = true
        device.pairable = false
        // A device that refuses pairing fails as rejected and stays unpaired.
        assertTrue(pair().exceptionOrNull() is PairingRejectedError)
        assertFalse(device.paired)

        device.pairable = true
        // With this stored address, pairing fails at the storing step with
        // PairingStoringDeviceError.
        assertTrue(pair(storable(address = "00:00:00:00:00:00")).exceptionOrNull() is PairingStoringDeviceError)
    }
}
