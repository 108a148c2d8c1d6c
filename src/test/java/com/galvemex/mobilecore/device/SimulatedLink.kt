/*
 * Builds, for tests, the protocol stack a connected device gets. It runs a Frog link over a
 * simulated Bluetooth device with the connection's initial credits, a fresh timeout and a logger
 * per device id, and wraps it in a ProtocolRouter on the caller's scope.
 */
package com.galvemex.mobilecore.device

import com.galvemex.mobilecore.SimulatedHearingDevice
import com.galvemex.mobilecore.bluetooth.SimulatedBluetoothDevice
import com.galvemex.mobilecore.device.connection.DeviceConnection
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.protocols.frog.Frog
import com.galvemex.mobilecore.protocols.frog.FrogLogger
import com.galvemex.mobilecore.protocols.frog.FrogLoggerFactory
import com.galvemex.mobilecore.utils.ResettableTimeout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** A protocol router over Frog on the simulated device's BLE link, as a connected device has it */
internal fun simulatedRouter(device: SimulatedHearingDevice, scope: CoroutineScope): ProtocolRouter {
    val frog = Frog(scope, SimulatedBluetoothDevice(device, scope), DeviceConnection.INITIAL_CREDITS, ResettableTimeout(), object : FrogLoggerFactory {
        override fun create(deviceId: String) = FrogLogger(deviceId)
    })
    // Blocks until Frog's initialization completes and rethrows its failure, so the router never
    // receives an uninitialized link.
    runBlocking { frog.initialize().getOrThrow() }
    return ProtocolRouter(frog, scope)
}
