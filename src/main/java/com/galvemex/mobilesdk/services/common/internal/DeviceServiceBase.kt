/*
 * What every device service does with its devices. start asks the core for a connection to each
 * paired device (reconnecting by itself after a drop) and is RUNNING at once; each device then
 * goes STARTING while it connects, RUNNING once connected and its values are read, STARTING again
 * while the core reconnects after a drop, and STOPPED when the connection failed for good (the
 * pairing is lost, Bluetooth is off). stop releases the connections. Device reads and writes run
 * one after the other on the service's own thread, never on the core's; completions are called
 * there.
 */
package com.galvemex.mobilesdk.services.common.internal

import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.ConnectionFailureReason
import com.galvemex.mobilecore.ConnectionManager
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DisconnectReason
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectMessage
import com.galvemex.mobilecore.ObjectPayload
import com.galvemex.mobilecore.ObjectRequest
import com.galvemex.mobilecore.OpenOptions
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.MutableObservable
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException

internal abstract class DeviceServiceBase(pairedDevices: Set<PairedDevice>, name: String) : DeviceService {
    protected val io: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "sdk-$name").apply { isDaemon = true } }

    private val _serviceState = MutableObservable(ServiceState.STOPPED)
    override val serviceState: Observable<ServiceState> get() = _serviceState

    override val devices: Observable<Set<PairedDevice>> = MutableObservable(pairedDevices)

    private val _deviceStates = MutableObservable(pairedDevices.associateWith { DeviceState.STOPPED })
    override val deviceStates: Observable<Map<PairedDevice, DeviceState>> get() = _deviceStates

    private val handles = mutableMapOf<PairedDevice, Int>()

    /** The devices whose connection the service wants; set before the request, as events may come first */
    private val held = mutableSetOf<PairedDevice>()
    private var onStopped: ((SMError?) -> Unit)? = null
    private var disposed = false

    /** The device whose values onDeviceConnected is reading; it shows among the running ones from then on */
    @Volatile private var reading: PairedDevice? = null

    /** The connected devices whose values are read, in the order of the paired set */
    protected val runningDevices: List<Pair<PairedDevice, Device>>
        get() = deviceStates.value.filter { (d, state) -> state == DeviceState.RUNNING || d == reading }.keys.mapNotNull { d -> d.coreDevice?.let { d to it } }

    /** Reads what the service shows of a device that has just connected; runs on the service's thread */
    protected abstract fun onDeviceConnected(device: PairedDevice, core: Device)

    /** Forgets what the service showed of a device that is no longer connected */
    protected abstract fun onDeviceGone(device: PairedDevice)

    /** False keeps the device from being connected: it stays STOPPED */
    protected open fun mayConnect(core: Device) = true

    override fun start(completion: (AsyncResult<Unit, SMError>) -> Unit, onStopped: (SMError?) -> Unit) {
        val error = synchronized(this) {
            when {
                disposed -> SMError.InvalidRequest(InvalidRequestReason.InvalidState("The service is disposed"))
                serviceState.value != ServiceState.STOPPED -> SMError.InvalidRequest(InvalidRequestReason.InvalidState("The service is ${serviceState.value}"))
                devices.value.none { it.coreDevice != null } ->
                    SMError.InvalidArgument(InvalidArgumentReason.DeviceNotPaired("None of ${devices.value.map { it.serialNumber }} is paired with this phone"))
                else -> {
                    this.onStopped = onStopped
                    _serviceState.value = ServiceState.STARTING
                    null
                }
            }
        }
        if (error != null) {
            completion(AsyncResult.Failure(error))
            return
        }
        devices.value.forEach { device ->
            val core = device.coreDevice?.takeIf { mayConnect(it) } ?: return@forEach
            synchronized(this) { held.add(device) }
            val handle = core.requestConnection(connectionOptions(), ConnectionObserver(device))
            // A negative handle is the core's error code: that device stays STOPPED.
            synchronized(this) { if (handle > 0) handles[device] = handle else held.remove(device) }
        }
        _serviceState.value = ServiceState.RUNNING
        completion(AsyncResult.Success(Unit))
    }

    override fun stop(completion: (AsyncResult<Unit, SMError>) -> Unit) {
        if (serviceState.value != ServiceState.RUNNING) {
            completion(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("The service is ${serviceState.value}"))))
            return
        }
        releaseConnections()
        completion(AsyncResult.Success(Unit))
    }

    override fun dispose() {
        synchronized(this) { disposed = true }
        if (serviceState.value == ServiceState.RUNNING) releaseConnections()
        io.shutdown()
    }

    /** Reads one object; a device without it answers DeviceLogicError, which is Unsupported here */
    protected fun readObject(core: Device, id: Int): AsyncResult<ByteArray, SMError> {
        val result = core.read(listOf(ObjectRequest(ObjectId(id), null)))
        return when (val failure = result.communicationFailureReason) {
            null -> AsyncResult.Success(result.responses.first().content.content)
            CommunicationFailureReason.DeviceLogicError -> AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported()))
            else -> AsyncResult.Failure(SMError.CommunicationFailure(failure.name))
        }
    }

    /** Writes one object, or throws the failure as an SMException */
    protected fun writeObject(device: PairedDevice, id: Int, bytes: ByteArray) {
        val core = device.coreDevice ?: throw SMException(SMError.InvalidRequest(InvalidRequestReason.Unavailable()))
        val failure = core.write(listOf(ObjectMessage(ObjectId(id), null, ObjectPayload(bytes))))
        if (failure != null) throw SMException(SMError.CommunicationFailure("${device.serialNumber}: $failure"))
    }

    /** Runs block on the service's thread and completes with its result, or with the SMException it threw */
    protected fun <T> request(completion: (AsyncResult<T, SMError>) -> Unit, block: () -> T) {
        io.execute {
            val result = try {
                AsyncResult.Success(block())
            } catch (e: SMException) {
                AsyncResult.Failure(e.errorResponse)
            }
            completion(result)
        }
    }

    private fun releaseConnections() {
        _serviceState.value = ServiceState.STOPPING
        val released = synchronized(this) { held.clear(); handles.toMap().also { handles.clear() } }
        released.forEach { (device, handle) ->
            setState(device, DeviceState.STOPPING)
            device.coreDevice?.releaseConnection(handle, 0)
            setState(device, DeviceState.STOPPED)
            onDeviceGone(device)
        }
        _serviceState.value = ServiceState.STOPPED
    }

    /** The core's thread and the caller's set states at once: one update at a time, so none is lost */
    private fun setState(device: PairedDevice, state: DeviceState) = synchronized(_deviceStates) {
        _deviceStates.update { it + (device to state) }
    }

    /** Core events that come after dispose find the thread ended, and are dropped */
    private fun onIo(work: () -> Unit) {
        try {
            io.execute(work)
        } catch (disposed: RejectedExecutionException) {
        }
    }

    private fun isHeld(device: PairedDevice) = synchronized(this) { device in held }

    private inner class ConnectionObserver(private val device: PairedDevice) : ConnectionManager.ConnectionObserver {
        override fun onConnecting(device: Device) = setState(this.device, DeviceState.STARTING)

        override fun onConnected(device: Device) {
            onIo {
                if (!isHeld(this.device)) return@onIo
                reading = this.device
                try {
                    onDeviceConnected(this.device, device)
                } finally {
                    reading = null
                }
                // A release while the values were read has already set STOPPED: the fresh values go as well
                if (!isHeld(this.device)) {
                    onDeviceGone(this.device)
                    return@onIo
                }
                // A link that dropped while the values were read stays STARTING: the core reconnects it
                synchronized(_deviceStates) { if (device.isConnected && isHeld(this.device)) setState(this.device, DeviceState.RUNNING) }
            }
        }

        // A release has already set STOPPED; the core's late report of it must not undo that.
        override fun onDisconnecting(device: Device) {
            if (isHeld(this.device)) setState(this.device, DeviceState.STOPPING)
        }

        override fun onDisconnected(device: Device, reason: DisconnectReason) {
            onIo { onDeviceGone(this.device) }
            // A drop while the values were read shows as well (STOPPED) before the core reconnects
            if (deviceStates.value[this.device] == DeviceState.STARTING) setState(this.device, DeviceState.STOPPED)
            // After a drop the core reconnects by itself (autoReconnect); after a release it does not.
            setState(this.device, if (reason == DisconnectReason.LocalTerminated || !isHeld(this.device)) DeviceState.STOPPED else DeviceState.STARTING)
        }

        override fun onConnectionFailed(device: Device, reason: ConnectionFailureReason) {
            onIo { onDeviceGone(this.device) }
            setState(this.device, DeviceState.STOPPED)
            // Once no device is paired any more, the service stops by itself.
            if (reason == ConnectionFailureReason.PairingLost || reason == ConnectionFailureReason.RemotePairingLost) {
                val lostAll = synchronized(this@DeviceServiceBase) { held.remove(this.device); held.isEmpty() }
                if (lostAll && serviceState.value == ServiceState.RUNNING) {
                    releaseConnections()
                    onStopped?.invoke(SMError.InvalidArgument(InvalidArgumentReason.DeviceNotPaired("${this.device.serialNumber}: $reason")))
                }
            }
        }

        override fun onOpenOptionsChanged(device: Device, openOptions: OpenOptions) = Unit
    }

    private companion object {
        /** Standard mode, 30 s in all and 10 s per attempt, reconnecting by itself after a drop */
        fun connectionOptions() = OpenOptions(OpenOptions.ConnectionMode.Standard, 30, 10, false, null, false, false, true)
    }
}
