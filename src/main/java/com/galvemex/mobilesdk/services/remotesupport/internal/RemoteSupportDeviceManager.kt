/*
 * Connects the remote support layer to the SDK's native devices. It reports the paired devices,
 * opens and closes a connection for each integer handle, forwards outgoing bytes to a device and
 * reboots it. connect builds a DeviceHolder for each handle, owning a child scope, the connection
 * interest, the fragmentation transceiver and an unbounded byte channel; send fills that channel
 * and a coroutine streams it to the transceiver. Listeners are held as weak references and told of
 * every state change or error, while devicesStates shows each paired device as connected or
 * disconnected. The handle map and the listener list each have their own mutex, and most calls
 * return at once, doing their work in a coroutine on the given scope.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.fragmentation.FragmentationTransceiver
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.internal.childScope
import com.galvemex.mobilesdk.common.internal.getTAG
import com.galvemex.mobilesdk.common.internal.logging.LogExtensions.toTagLog
import com.galvemex.mobilesdk.common.internal.logging.PrivacyLoggerImpl
import com.galvemex.mobilesdk.common.internal.logging.Private
import com.galvemex.mobilesdk.common.internal.logging.Public
import com.galvemex.mobilesdk.common.internal.logging.SerialNumber
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionInterest
import com.galvemex.mobilesdk.services.common.internal.connection.DeviceConnectionState
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.remotesupport.common.dto.ConnectionStatus
import com.galvemex.remotesupport.common.dto.DeviceFittingSide
import com.galvemex.remotesupport.manager.connection.ConnectionManagerListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps track of the device connections opened for remote support and notifies the registered connection listeners.
 * @suppress
 */
internal class RemoteSupportDeviceManager(
    private val pairedDevices: Set<PairedDevice>,
    private val nativeConnectionManager: NativeConnectionManager,
    private val scope: CoroutineScope,
) : NoOpManagerAdapter() {
    private val logTag = this.getTAG()
    /**
     * Maps the handle chosen by the remote support side to the resources of its open connection.
     * An entry exists only after connect has fully succeeded, and internalDisconnect removes it.
     */
    private val deviceHoldersByHandle = mutableMapOf<Int, DeviceHolder>()
    private val deviceHoldersByHandleMutex = Mutex()
    /**
     * Weak references let a listener that is dropped elsewhere be collected;
     * notifyConnectionListeners prunes cleared references as it notifies.
     */
    private val connectionListenersRefs = mutableListOf<WeakReference<ConnectionManagerListener>>()
    private val connectionListenersRefsMutex = Mutex()

    /**
     * Starts with every paired device Disconnected. Only connect and internalDisconnect replace
     * entries, always on a fresh copy of the map so collectors see a new value.
     */
    private val _devicesStates =
        MutableStateFlow<Map<PairedDevice, DeviceConnectionState>>(pairedDevices.associateWith {
            DeviceConnectionState.Disconnected()
        })
    val devicesStates: StateFlow<Map<PairedDevice, DeviceConnectionState>> = _devicesStates

    /**
     * Converts each paired device that has a native device into the remote support DTO, so the
     * list can be shorter than the paired set. A missing binaural group id becomes 0 and any side
     * other than LEFT is reported as RIGHT. The private label is masked to its low byte, so a byte
     * of -1 becomes 255.
     */
    override fun getPairedDevices(): MutableList<com.galvemex.remotesupport.common.dto.PairedDevice> {
        return pairedDevices.mapNotNull {
                val nativeDevice = it.mobileCoreDevice
                if (nativeDevice != null) {
                    com.galvemex.remotesupport.common.dto.PairedDevice(
                        serialNumber = it.serialNumber,
                        binauralGroupId = it.binauralGroupId?.toLong() ?: 0L,
                        bluetoothName = it.bluetoothName,
                        productId = it.productId.toString(),
                        address = nativeDevice.bluetoothAddress,
                        side = if (it.side == Side.LEFT) {
                            DeviceFittingSide.LEFT
                        } else {
                            DeviceFittingSide.RIGHT
                        },
                        privateLabel = nativeDevice.deviceDescriptor.value.privateLabel.value.toInt() and 0xFF,
                    )
                } else {
                    // Devices without a native device are skipped
                    null
                }
            }.toMutableList()
    }

    /**
     * Registration is asynchronous, so a listener can miss notifications sent before the launched
     * coroutine runs. The identity comparison keeps the same listener object from being added
     * twice.
     */
    override fun addListener(listener: ConnectionManagerListener) {
        scope.launch {
            connectionListenersRefsMutex.withLock {
                connectionListenersRefs.find { it.get() === listener } ?: run { connectionListenersRefs.add(
                    WeakReference(listener)
                ) }
            }
        }
    }

    /**
     * Returns at once; the outcome reaches callers only through listener callbacks. The order is
     * lookup, CONNECTING, fragmentation access, connection interest, waiting for the connection,
     * then storing the holder. Each failing step releases what was already acquired and reports
     * DISCONNECTED with an error text.
     */
    override fun connect(deviceHandle: Int, bluetoothAddress: String) {
        scope.launch {
            PrivacyLoggerImpl.info(logTag, Public("Connect device with deviceHandle $deviceHandle"))
            val pairedDevice = pairedDevices.findByAddress(bluetoothAddress) ?: kotlin.run {
                notifyConnectionError(connectionListenersRefs, deviceHandle, "Cannot find pairedDevice with bluetoothAddress=$bluetoothAddress")
                return@launch
            }

            // If the handle already has a holder whose interest is Connected, listeners get
            // CONNECTED again and nothing new is opened. A holder in any other state is replaced
            // further down.
            val alreadyConnected = deviceHoldersByHandleMutex.withLock {
                deviceHoldersByHandle[deviceHandle]?.let { deviceHolder ->
                    if (deviceHolder.connectionInterest.connectionState.value is Connection.ConnectionState.Connected) {
                        notifyConnectionStateChanged(connectionListenersRefs, deviceHandle, ConnectionStatus.State.CONNECTED)
                        true
                    } else {
                        false
                    }
                } ?: false
            }

            if (alreadyConnected) {
                return@launch
            }

            notifyConnectionStateChanged(connectionListenersRefs, deviceHandle, ConnectionStatus.State.CONNECTING)

            // Obtain fragmentation access to the device
            val fragmentationAccess = pairedDevice.mobileCoreDevice!!.fragmentationAccess
            // The also block returns from the launch, so getOrThrow is reached only on success and
            // does not throw here.
            val fragmentationTransceiver = fragmentationAccess.acquire().onFailure {
                notifyConnectionError(connectionListenersRefs, deviceHandle, it.message ?: "Error acquiring FragmentationAccess").also { return@launch }
            }.getOrThrow()

            // Opens a connection with the device
            val connectionInterest = nativeConnectionManager.showInterestInConnection(
                pairedDevice,
                "RemoteSupport",
                NativeConnectionManager.defaultOptions.copy(includeData = true),
            ).onFailure {
                PrivacyLoggerImpl.error(
                    logTag,
                    *SerialNumber(pairedDevice.serialNumber).toTagLog(),
                    Public("Cannot open connection: ${it.stackTraceToString()}")
                )
                fragmentationTransceiver.release()
                notifyConnectionError(connectionListenersRefs, deviceHandle, it.message ?: "").also { return@launch }
            }.getOrThrow()

            // Only a failure result is acted on; on success execution falls through to building
            // the holder.
            connectionInterest.waitForConnectedOrFailure()
                .onFailure {
                    PrivacyLoggerImpl.error(
                        logTag,
                        Public("Connection failed: ${it.message}")
                    )
                    connectionInterest.release()
                    fragmentationTransceiver.release()
                    notifyConnectionError(connectionListenersRefs, deviceHandle, it.message ?: it.stackTraceToString()).also { return@launch }
                }

            PrivacyLoggerImpl.debug(
                logTag,
                *SerialNumber(pairedDevice.serialNumber).toTagLog(),
                Public("Device connected"),
            )
            // Each device gets its own child scope for its watcher and transmit coroutines, and
            // the DeviceHolder keeps that scope.
            val coroutineScope = scope.childScope()
            // With unlimited capacity, send never suspends on a full buffer, so the blocking send
            // call returns as soon as the data is queued.
            val incomingFragmentChannel = Channel<ByteArray>(Channel.UNLIMITED)
            val deviceHolder = DeviceHolder(
                deviceHandle = deviceHandle,
                nativeDevice = pairedDevice.mobileCoreDevice!!,
                childScope = coroutineScope,
                connectionChangesListenerJob = startListeningForConnectionChanges(coroutineScope, connectionInterest, deviceHandle),
                // The connection listener is created lazily; its job can be used to cancel it if needed
                connectionInterest = connectionInterest,
                fragmentationTransceiver = fragmentationTransceiver,
                sendChannel = incomingFragmentChannel
            )
            deviceHoldersByHandleMutex.withLock {
                // put returns any holder stored earlier under the same handle, and that holder is
                // disposed so a reconnect does not keep the old resources open.
                deviceHoldersByHandle.put(deviceHandle, deviceHolder)?.dispose()
            }

            // The device is marked Connected only after its holder is in the map.
            _devicesStates.update { currentState -> currentState.toMutableMap().apply {
                    set(pairedDevice, DeviceConnectionState.Connected)
                } }

            // The lazy watcher job starts only after the holder has been stored, so the
            // internalDisconnect it runs when its flow ends can find the holder by handle.
            startListeningForTxFragments(coroutineScope, incomingFragmentChannel, fragmentationTransceiver)
            startListeningForRxFragments(coroutineScope, deviceHolder)
            // We start listening for connection changes
            deviceHolder.connectionChangesListenerJob.start()
        }
    }

    /**
     * For an unknown handle executeAction only logs an error, and no listener is notified.
     */
    override fun disconnect(deviceHandle: Int) {
        PrivacyLoggerImpl.debug(
            logTag,
            Public("Disconnect device with deviceHandle $deviceHandle"),
        )
        scope.launch {
            executeAction(deviceHandle) { internalDisconnect(it) }
        }
    }

    /**
     * Blocks the calling thread until the bytes are queued in the device's channel; the coroutine
     * from startListeningForTxFragments transmits them later. Data for an unknown handle is
     * dropped with a log entry.
     */
    override fun send(deviceHandle: Int, data: ByteArray) {
        runBlocking {
            PrivacyLoggerImpl.debug(
                logTag,
                Public("Send data to device with deviceHandle $deviceHandle"),
            )
            executeAction(deviceHandle) { it.sendChannel.send(data) }
        }
    }

    /**
     * Reboots the device and then disconnects from it
     * @param deviceHandle The device handle of the device to reboot
     */
    override fun rebootHd(deviceHandle: Int) {
        scope.launch {
            PrivacyLoggerImpl.debug(
                logTag,
                Public("Reboot HI with deviceHandle $deviceHandle"),
            )
            executeAction(deviceHandle) { deviceHolder ->
                // Stop listening for connection changes before rebooting
                deviceHolder.connectionChangesListenerJob.cancelAndJoin()

                PrivacyLoggerImpl.debug(logTag, Public("Reconnecting to initiate reboot with device handle $deviceHandle"))

                // We release the current connection interest, then open a new one for the reboot
                deviceHolder.connectionInterest.release()

                try {
                    // If the address no longer matches a paired device, no reboot is attempted,
                    // and the finally block still disconnects.
                    pairedDevices.findByAddress(deviceHolder.nativeDevice.bluetoothAddress)?.let { pairedDevice ->
                        // Opens a connection with the device
                        val fragmentationConnectionInterest = nativeConnectionManager.showInterestInConnection(
                            pairedDevice,
                            "RemoteSupport"
                        ).getOrThrow()

                        // Wait while it connects. If it fails, release the interest and rethrow
                        fragmentationConnectionInterest.waitForConnectedOrFailure()
                            .onFailure {
                                fragmentationConnectionInterest.release()
                                throw it
                            }
                            .onSuccess {
                                // rebootAndRelease runs only once the temporary interest reports
                                // connected. That interest is released on success after this block
                                // and on failure before the rethrow.
                                deviceHolder.fragmentationTransceiver.rebootAndRelease()
                            }
                        fragmentationConnectionInterest.release()
                    }
                } catch (ex: Exception) {
                    // Any failure while reconnecting or rebooting is only logged; listeners learn
                    // of the end only through the DISCONNECTED that internalDisconnect sends.
                    PrivacyLoggerImpl.error(logTag, Public("Something happened when rebooting the HD: ${ex.message}"))
                } finally {
                    // Disconnect once we're finished
                    internalDisconnect(deviceHolder)
                }
            }
        }
    }

    /**
     * Disconnects the connection of the DeviceHolder given to this function
     */
    private suspend fun internalDisconnect(deviceHolder: DeviceHolder) {
        // Runs in this order: dispose the holder, remove it from the map, notify DISCONNECTED,
        // then set the device state to Disconnected. It is called from disconnect, from rebootHd
        // and from the connection watcher after its flow ends.
        deviceHolder.dispose()
        deviceHoldersByHandleMutex.withLock {
            deviceHoldersByHandle.remove(deviceHolder.deviceHandle)
        }
        notifyConnectionStateChanged(connectionListenersRefs, deviceHolder.deviceHandle, ConnectionStatus.State.DISCONNECTED)
        _devicesStates.update { currentState ->
            currentState.toMutableMap().apply {
                set(pairedDevices.findByAddress(deviceHolder.nativeDevice.bluetoothAddress)!!, DeviceConnectionState.Disconnected())
            } }
    }

    /**
     * Relays every connection state to the listeners, with Disconnected emitted when the interest
     * is released. When the flow completes, it disconnects whatever holder is still registered for
     * the handle; if that holder was already removed, nothing more happens.
     */
    private fun startListeningForConnectionChanges(
        scope: CoroutineScope,
        connectionInterest: ConnectionInterest,
        deviceHandle: Int
    ): Job {
        return scope.launch(start = CoroutineStart.LAZY) {
            connectionInterest.listenForConnectionChanges(
                connectionStateToEmitWhenReleased = Connection.ConnectionState.Disconnected
            ).collect { connectionState ->
                PrivacyLoggerImpl.debug(
                    logTag,
                    Public("Notifying connectionState=$connectionState for deviceHandle=$deviceHandle")
                )
                notifyConnectionStateChanged(connectionListenersRefs, deviceHandle, connectionState.toRemoteSupportConnectionState())
            }

            // Once the connection changes stop, disconnect and update the state of our listeners
            internalDisconnect(deviceHoldersByHandleMutex.withLock { deviceHoldersByHandle[deviceHandle] } ?: return@launch)
        }
    }

    /**
     * Passes every fragment received from the device to all live listeners through didReceiveData,
     * holding the listener mutex while calling them.
     */
    private fun startListeningForRxFragments(
        scope: CoroutineScope,
        deviceHolder: DeviceHolder,
    ) : Job {
        return scope.launch {
            deviceHolder.fragmentationTransceiver.listenForRxFragments().collect { data ->
                PrivacyLoggerImpl.debug(
                    logTag,
                    Public("Device with deviceHandle=${deviceHolder.deviceHandle} sent data")
                )
                connectionListenersRefsMutex.withLock {
                    connectionListenersRefs.toList().forEach {
                        it.get()?.didReceiveData(deviceHolder.deviceHandle, data)
                    }
                }
            }
        }
    }

    /**
     * Hands the channel to the transceiver as a flow, so the bytes queued by send are offered to
     * it in the order they were queued.
     */
    private fun startListeningForTxFragments(
        scope: CoroutineScope,
        incomingFragmentChannel: Channel<ByteArray>,
        fragmentationTransceiver: FragmentationTransceiver,
    ): Job {
        return scope.launch {
            fragmentationTransceiver.transmitFragments(incomingFragmentChannel.receiveAsFlow())
        }
    }

    /**
     * A one-to-one mapping. The when has no else branch, so any new native state must be added
     * here before the code compiles.
     */
    private fun Connection.ConnectionState.toRemoteSupportConnectionState(): ConnectionStatus.State {
        return when (this) {
            is Connection.ConnectionState.Connected -> ConnectionStatus.State.CONNECTED
            is Connection.ConnectionState.Connecting -> ConnectionStatus.State.CONNECTING
            is Connection.ConnectionState.Disconnected -> ConnectionStatus.State.DISCONNECTED
            is Connection.ConnectionState.Disconnecting -> ConnectionStatus.State.DISCONNECTING
        }
    }

    private suspend fun notifyConnectionStateChanged(
        connectionListenersRefs: MutableList<WeakReference<ConnectionManagerListener>>,
        deviceHandle: Int,
        newState: ConnectionStatus.State
    ) {
        notifyConnectionListeners(connectionListenersRefs, deviceHandle, newState, null)
    }

    /**
     * Errors are always reported with the DISCONNECTED state and the message attached.
     */
    private suspend fun notifyConnectionError(
        connectionListenersRefs: MutableList<WeakReference<ConnectionManagerListener>>,
        deviceHandle: Int,
        error: String
    ) {
        notifyConnectionListeners(connectionListenersRefs, deviceHandle, ConnectionStatus.State.DISCONNECTED, error)
    }

    /**
     * Loops over a snapshot copy so that entries for collected listeners can be removed from the
     * real list during the loop. Callbacks run while the listener mutex is held, so an addListener
     * made from a callback waits until notification ends.
     */
    private suspend fun notifyConnectionListeners(
        connectionListenersRefs: MutableList<WeakReference<ConnectionManagerListener>>,
        deviceHandle: Int,
        newState: ConnectionStatus.State,
        error: String?
    ) {
        connectionListenersRefsMutex.withLock {
            connectionListenersRefs.toList().forEach {
                it.get()?.also { connectionListener ->
                    PrivacyLoggerImpl.debug(
                        logTag,
                        Public("Notifying $newState;error=$error to deviceHandle=$deviceHandle")
                    )
                    connectionListener.didChangeConnectionStatus(ConnectionStatus(deviceHandle, newState, error))
                } ?: run {
                    connectionListenersRefs.remove(it)
                }
            }
        }
    }

    /**
     * Matches on the native device's Bluetooth address, so devices without a native device never
     * match. A miss logs the address as private data and returns null.
     */
    private fun Set<PairedDevice>.findByAddress(
        bluetoothAddress: String,
    ): PairedDevice? {
        return firstOrNull {
            it.mobileCoreDevice?.bluetoothAddress == bluetoothAddress
        } ?: run {
            PrivacyLoggerImpl.error(
                logTag,
                Public("Cannot find PairedDevice with address="),
                Private(bluetoothAddress),
            )
            return@findByAddress null
        }
    }

    /**
     * Runs the action only when a holder is registered for the handle; otherwise it logs and
     * returns without notifying anyone.
     */
    private suspend fun executeAction(
        deviceHandle: Int,
        action: suspend (DeviceHolder) -> Unit
    ) {
        val deviceHolder = deviceHoldersByHandleMutex.withLock { deviceHoldersByHandle[deviceHandle] } ?: kotlin.run {
            PrivacyLoggerImpl.error(logTag, Public("Cannot find PairedDevice with deviceHandle=$deviceHandle"))
            return@executeAction
        }
        action.invoke(deviceHolder)
    }
}
