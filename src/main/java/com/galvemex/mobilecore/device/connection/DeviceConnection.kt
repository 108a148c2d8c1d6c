/*
 * The link to one device of the newer Bluetooth stack, shared by everyone that opens it: the first
 * open connects over Bluetooth, an open that includes data also brings up the protocol router over
 * Frog, and the last close takes both down. When the device drops the link (it left or rebooted),
 * the connection is Disconnected and the opens held on it are void.
 */
package com.galvemex.mobilecore.device.connection

import com.galvemex.mobilecore.bluetooth.BleConnectionState
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.protocols.frog.Frog
import com.galvemex.mobilecore.protocols.frog.FrogLogger
import com.galvemex.mobilecore.protocols.frog.FrogLoggerFactory
import com.galvemex.mobilecore.utils.ResettableTimeout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DeviceConnection(
    private val bluetoothDevice: GalvemexBluetoothDevice,
    private val scope: CoroutineScope,
) : Connection {
    companion object {
        const val INITIAL_CREDITS = 256
    }

    private val _connectionState = MutableStateFlow<Connection.ConnectionState>(Connection.ConnectionState.Disconnected)
    override val connectionState: StateFlow<Connection.ConnectionState> = _connectionState

    private val _router = MutableStateFlow<ProtocolRouter?>(null)
    /** The router while the link carries data */
    val router: StateFlow<ProtocolRouter?> = _router

    private val mutex = Mutex()
    private var opened = 0
    private var linkScope: CoroutineScope? = null

    /** Opens in the background; the result tells whether the link came up */
    fun openAsync(includeData: Boolean): Deferred<Result<Unit>> = scope.async { open(includeData) }

    private suspend fun open(includeData: Boolean): Result<Unit> = mutex.withLock {
        runCatching {
            if (opened == 0) {
                _connectionState.value = Connection.ConnectionState.Connecting
                bluetoothDevice.connect().getOrThrow()
                linkScope = CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext.job)).also {
                    it.launch {
                        bluetoothDevice.connectionState.first { state -> state == BleConnectionState.DISCONNECTED }
                        mutex.withLock { shutDown() }
                    }
                }
            }
            if (includeData && _router.value == null) {
                val routerScope = linkScope!!
                val frog = Frog(routerScope, bluetoothDevice, INITIAL_CREDITS, ResettableTimeout(), object : FrogLoggerFactory {
                    override fun create(deviceId: String) = FrogLogger(deviceId)
                })
                val router = ProtocolRouter(frog, routerScope)
                router.initializeState().getOrThrow()
                _router.value = router
            }
            opened++
            _connectionState.value = Connection.ConnectionState.Connected()
        }.onFailure {
            if (opened == 0) shutDown()
        }
    }

    suspend fun close() = mutex.withLock {
        if (opened > 0 && --opened == 0) shutDown()
    }

    /** Restarts the device; its link drops with it */
    suspend fun reboot(): Result<Unit> = bluetoothDevice.reboot()

    private suspend fun shutDown() {
        if (_connectionState.value == Connection.ConnectionState.Connected()) _connectionState.value = Connection.ConnectionState.Disconnecting
        opened = 0
        _router.value?.disposeState()
        _router.value = null
        val link = linkScope
        linkScope = null
        bluetoothDevice.disconnect()
        _connectionState.value = Connection.ConnectionState.Disconnected
        // Last: the watcher of the link may be the caller
        link?.cancel()
    }
}
