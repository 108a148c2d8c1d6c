/*
 * Stand-in for the native mobile core "MobileCoreJni" behind its Java binding MCBridge. It runs the
 * core's side of discovery, pairing, connections, object, file and memory access against the
 * simulated devices of SimulatedHearingDevices: what is written to a device is what is read back
 * from it. Device operations run one after the other on the core's own dispatch queue and answer
 * through the given callbacks, as the native core does; discovery and pairing events reach the
 * app through MCCallback.runOnMcThread. Bluetooth turned off drops the open links. As a phone's
 * core does, it keeps its pairings (handle and descriptor) in the app's files across starts and
 * hands them to the app when it is created, as after a pairing.
 */
package com.galvemex.mobilecore

import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.zip.CRC32

@Suppress("UNUSED_PARAMETER")
class MCBridge private constructor(
    private val logService: LogService,
    private val analyticsLogger: AnalyticsLoggerImpl?,
    private val bluetoothStackAdapter: BluetoothStackAdapter,
    private val identitySerializer: DeviceIdentitySerializer,
    private val executor: Executor,
    private val pairingsFile: File,
    queueFactory: SequentialDispatchQueueFactory,
    private val callback: MCCallback
) {
    companion object {
        private const val TAG = "MCBridge"
        private const val LINK_SETUP_MS = 20L

        /** infoAccessPoint and developmentHdSupport serve product checks that the simulated devices need not */
        fun create(
            logService: LogService,
            analyticsLogger: AnalyticsLoggerImpl?,
            bluetoothStackAdapter: BluetoothStackAdapter,
            bleDeviceFactory: BleDeviceFactory,
            deviceIdentitySerializer: DeviceIdentitySerializer,
            executor: Executor,
            sequentialDispatchQueueFactory: SequentialDispatchQueueFactory,
            infoAccessPoint: InfoAccessPoint,
            developmentHdSupport: Boolean,
            callback: MCCallback
        ): MCBridge = MCBridge(
            logService, analyticsLogger, bluetoothStackAdapter, deviceIdentitySerializer, executor,
            File(bleDeviceFactory.context.filesDir, "mobilecore-pairings"), sequentialDispatchQueueFactory, callback
        ).also { SimulatedHearingDevices.bridge = it }

        /** CRC-32 of a whole file; the device takes a sliced file once its content matches it */
        fun calculateChecksum(data: ByteArray): Int = CRC32().apply { update(data) }.value.toInt()
    }

    private val queue = queueFactory.create("MobileCore")
    private var whitelist: List<String> = emptyList()
    @Volatile
    private var discovering = false
    @Volatile
    private var pairing: SimulatedHearingDevice? = null

    /** The kept pairings by handle, as the app's files hold them */
    @Suppress("UNCHECKED_CAST")
    private val pairings: HashMap<String, MCDiscoveredDevice> = if (!pairingsFile.exists()) HashMap() else
        ObjectInputStream(pairingsFile.inputStream()).use { it.readObject() as HashMap<String, MCDiscoveredDevice> }

    private fun storePairings() = synchronized(pairings) {
        ObjectOutputStream(pairingsFile.outputStream()).use { it.writeObject(pairings) }
    }

    init {
        pairings.forEach { (handle, device) -> onMcThread { callback.onPairingCompleted(device, handle) } }
    }

    private fun onQueue(work: () -> Unit) = queue.enqueue(object : Operation {
        override fun execute() = work()
    })

    private fun onMcThread(work: () -> Unit) = callback.runOnMcThread(MCRunnable { work() })

    private val adapterEnabled get() = bluetoothStackAdapter.adapterState == BluetoothAdapterState.ENABLED

    private fun deviceOf(handle: String) = SimulatedHearingDevices.byAddress(identitySerializer.deserialize(handle).address)

    /** The connected device of handle, or null after answering NOT_CONNECTED through fail */
    private inline fun connected(handle: String, fail: (MCCommunicationFailure) -> Unit): SimulatedHearingDevice? {
        val device = deviceOf(handle)
        if (device?.link == null) fail(MCCommunicationFailure.NOT_CONNECTED)
        return device?.takeIf { it.link != null }
    }

    /** Set once the core is terminated: an operation that was already running answers nothing more */
    @Volatile
    private var terminated = false

    /** The radio goes down with the adapter: every open link drops as remote terminated */
    private val adapterService = BluetoothAdapterServiceImpl[bluetoothStackAdapter]
    private val adapterObserver = object : BluetoothAdapterService.Observer {
        override fun onBluetoothAdapterStateChanged(isEnabled: Boolean) {
            if (!isEnabled) onQueue { SimulatedHearingDevices.all.forEach(::dropLink) }
        }
    }.also(adapterService::registerObserver)

    fun terminate() {
        terminated = true
        adapterService.unregisterObserver(adapterObserver)
        discovering = false
        queue.shutdown()
        if (SimulatedHearingDevices.bridge === this) SimulatedHearingDevices.bridge = null
    }

    /* Discovery and pairing */

    fun setDiscoveryBluetoothNameWhitelist(names: ArrayList<String>) {
        whitelist = names.toList()
    }

    fun startDiscovery() {
        executor.execute(0) {
            if (!adapterEnabled) {
                onMcThread { callback.onDiscoveryFailed(MCDiscoveryFailedReason.BLUETOOTH_ADAPTER_TURNED_OFF) }
                return@execute
            }
            discovering = true
            SimulatedHearingDevices.all
                .filter { it.inRange && (whitelist.isEmpty() || it.advertised.bluetoothName in whitelist) }
                .forEach { device -> onMcThread { callback.onDeviceDiscovered(device.advertised) } }
        }
    }

    fun stopDiscovery() {
        discovering = false
    }

    fun pair(discoveredDevice: MCDiscoveredDevice) {
        val device = SimulatedHearingDevices.bySerialNumber(discoveredDevice.serialNumber)
        pairing = device
        executor.execute(0) {
            if (pairing !== device) return@execute
            pairing = null
            when {
                device == null || !device.inRange ->
                    onMcThread { callback.onPairingFailed(discoveredDevice, MCPairingFailedReason.CONNECTION_FAILED) }
                !device.pairable ->
                    onMcThread { callback.onPairingFailed(discoveredDevice, MCPairingFailedReason.REMOTE_NOT_PAIRABLE) }
                else -> {
                    device.paired = true
                    analyticsLogger?.logEvent("da_pairing", mapOf("Status" to "Completed"))
                    val handle = identitySerializer.serialize(DeviceIdentityImpl(device.address))
                    synchronized(pairings) { pairings[handle] = device.advertised }
                    storePairings()
                    onMcThread { callback.onPairingCompleted(device.advertised, handle) }
                }
            }
        }
    }

    /** The device forgets the phone: its bond goes and an open link drops as local terminated */
    private fun removePairing(handle: String) = onQueue {
        val device = deviceOf(handle) ?: return@onQueue
        device.paired = false
        device.link?.let { link ->
            device.link = null
            link.onDisconnected(handle, MCDisconnectReason.LOCAL_TERMINATED)
        }
    }

    fun abortPairing() {
        pairing = null
        onMcThread { callback.onPairingAborted() }
    }

    /** Forgets every pairing, in the app's files too; the devices forget the phone */
    fun removeAllPairings() {
        val handles = synchronized(pairings) { pairings.keys.toList().also { pairings.clear() } }
        storePairings()
        handles.forEach(::removePairing)
    }

    /* Connections */

    fun connectDevice(handle: String, fittingSide: Byte, options: MCOpenOptions, observer: MCConnectionObserver) = onQueue {
        val device = deviceOf(handle)
        observer.onConnecting(handle)
        // Like a radio link, an attempt takes a while before it succeeds or fails.
        Thread.sleep(LINK_SETUP_MS)
        if (terminated) return@onQueue
        val failure = when {
            !adapterEnabled -> MCConnectionFailedReason.BLUETOOTH_ADAPTER_TURNED_OFF
            device == null -> MCConnectionFailedReason.PAIRING_LOST
            !device.paired -> MCConnectionFailedReason.REMOTE_PAIRING_LOST
            !device.inRange -> MCConnectionFailedReason.FAILED
            device.advertised.fittingSide != fittingSide.toInt() -> MCConnectionFailedReason.FAILED
            else -> null
        }
        if (failure != null) {
            logService.info(TAG, "connect failed: $failure")
            observer.onConnectFailed(handle, failure)
        } else {
            device!!.link = observer
            device.connectionMode = options.connectionMode
            observer.onConnectSuccess(handle, device.advertised)
        }
    }

    /** reboot tells a disconnect after reboot from a plain one; the device answers both alike */
    fun disconnectDevice(handle: String, fittingSide: Byte, reboot: Boolean) = onQueue {
        val device = deviceOf(handle) ?: return@onQueue
        val link = device.link ?: return@onQueue
        device.link = null
        link.onDisconnected(handle, MCDisconnectReason.LOCAL_TERMINATED)
    }

    fun changeConnectionMode(handle: String, mode: MCConnectionMode?) = onQueue {
        deviceOf(handle)?.takeIf { it.link != null }?.connectionMode = mode
    }

    internal fun onOutOfRange(device: SimulatedHearingDevice) = onQueue {
        dropLink(device)
        if (discovering) onMcThread { callback.onDeviceDisappeared(device.advertised) }
    }

    private fun dropLink(device: SimulatedHearingDevice) {
        val handle = identitySerializer.serialize(DeviceIdentityImpl(device.address))
        device.link?.let { link ->
            device.link = null
            link.onDisconnected(handle, MCDisconnectReason.REMOTE_TERMINATED)
        }
    }

    fun reboot(handle: String) = onQueue {
        deviceOf(handle)?.notifiers?.clear()
    }

    /* Device objects */

    fun readObjects(handle: String, requests: ArrayList<MCObjectRequest>, priority: MCPriority, cb: MCReadObjectCallback) = onQueue {
        val device = connected(handle) { cb.onObjectRead(handle, ArrayList(), it) } ?: return@onQueue
        val responses = ArrayList<MCObjectResponse>()
        for (request in requests) {
            val context = request.arrayContext
            val content = if (context == null) device.objects[request.objectId] else
                (context.offset until context.offset + context.count).map { device.arrayElements[request.objectId to it] }
                    .takeIf { elements -> elements.all { it != null } }
                    ?.fold(ByteArray(0)) { all, element -> all + element!! }
            if (content == null) {
                cb.onObjectRead(handle, ArrayList(), MCCommunicationFailure.DEVICE_LOGIC_ERROR)
                return@onQueue
            }
            responses.add(MCObjectResponse(request.objectId, context, content))
        }
        cb.onObjectRead(handle, responses, null)
    }

    /** An array write splits its content into count equal elements; others read them back one by one */
    fun writeObjects(handle: String, messages: ArrayList<MCObjectMessage>, priority: MCPriority, cb: MCWriteObjectCallback) = onQueue {
        val device = connected(handle) { cb.onObjectWrite(handle, it) } ?: return@onQueue
        if (messages.any { m -> m.arrayContext?.let { it.count <= 0 || m.content.size % it.count != 0 } == true }) {
            cb.onObjectWrite(handle, MCCommunicationFailure.DEVICE_LOGIC_ERROR)
            return@onQueue
        }
        for (message in messages) {
            val context = message.arrayContext
            if (context == null) {
                device.objects[message.objectId] = message.content
            } else {
                val size = message.content.size / context.count
                for (i in 0 until context.count) {
                    device.arrayElements[message.objectId to context.offset + i] = message.content.copyOfRange(i * size, (i + 1) * size)
                }
            }
        }
        cb.onObjectWrite(handle, null)
        for ((ids, observer) in device.notifiers.toList()) {
            val changed = messages.filter { it.objectId in ids }
                .map { MCObjectNotification(it.objectId, it.arrayContext, it.content) }
            if (changed.isNotEmpty()) observer.onObjectChanged(handle, ArrayList(changed))
        }
    }

    fun registerNotifications(handle: String, ids: HashSet<Short>, observer: MCObjectNotifierObserver) = onQueue {
        deviceOf(handle)?.notifiers?.add(ids.toSet() to observer)
    }

    fun unregisterNotifications(handle: String, observer: MCObjectNotifierObserver) = onQueue {
        deviceOf(handle)?.notifiers?.removeAll { it.second === observer }
    }

    /** The link's signal strength in dBm, as the device's distance from the phone gives it */
    fun readRssi(handle: String, cb: MCReadRssiCallback) = onQueue {
        val device = connected(handle) { cb.onRssiRead(handle, 0, it) } ?: return@onQueue
        cb.onRssiRead(handle, device.rssi, null)
    }

    /* Fitting channel: the device answers each packet with the packet, an HP packet led by its command id */

    fun sendPacket(handle: String, data: ByteArray) = onQueue {
        if (deviceOf(handle)?.link != null) callback.onPacketReceived(handle, data)
    }

    fun sendHpPacket(handle: String, commandId: Byte, payload: ByteArray) = onQueue {
        if (deviceOf(handle)?.link != null) callback.onPacketReceived(handle, byteArrayOf(commandId) + payload)
    }

    /* Files */

    fun readFile(handle: String, name: String, cb: MCReadFileCallback) = onQueue {
        val device = connected(handle) { cb.onFileRead(handle, name, ByteArray(0), it) } ?: return@onQueue
        val file = device.files[name]
        cb.onFileRead(handle, name, file ?: ByteArray(0), if (file == null) MCCommunicationFailure.OPERATION_FAILED else null)
    }

    fun readPartialFile(handle: String, name: String, start: Int, length: Int, cb: MCReadPartialFileCallback) = onQueue {
        val device = connected(handle) { cb.onFilePartialRead(handle, name, start, length, ByteArray(0), it) } ?: return@onQueue
        val file = device.files[name]
        if (file == null || start < 0 || length < 0 || start + length > file.size) {
            cb.onFilePartialRead(handle, name, start, length, ByteArray(0), MCCommunicationFailure.OPERATION_FAILED)
        } else {
            cb.onFilePartialRead(handle, name, start, length, file.copyOfRange(start, start + length), null)
        }
    }

    fun writeFile(handle: String, name: String, data: ByteArray, cb: MCWriteFileCallback) = onQueue {
        val device = connected(handle) { cb.onFileWrite(handle, name, it) } ?: return@onQueue
        device.files[name] = data
        device.incomingFiles.remove(name)
        cb.onFileWrite(handle, name, null)
    }

    /**
     * A slice goes into the file being received; a slice that starts past its end fails. The file
     * replaces the stored one once its content matches the checksum of the whole file.
     */
    fun writePartialFile(handle: String, name: String, data: ByteArray, start: Int, checksum: Int, cb: MCWriteFileCallback) = onQueue {
        val device = connected(handle) { cb.onFileWrite(handle, name, it) } ?: return@onQueue
        val incoming = if (start == 0) ByteArray(0) else device.incomingFiles[name] ?: ByteArray(0)
        if (start > incoming.size) {
            cb.onFileWrite(handle, name, MCCommunicationFailure.OPERATION_FAILED)
            return@onQueue
        }
        val file = incoming.copyOf(maxOf(incoming.size, start + data.size))
        data.copyInto(file, start)
        if (calculateChecksum(file) == checksum) {
            device.files[name] = file
            device.incomingFiles.remove(name)
        } else {
            device.incomingFiles[name] = file
        }
        cb.onFileWrite(handle, name, null)
    }

    /* Firmware update */

    /** Tuning partitions are the memory blocks written so far, files those with a numeric name */
    fun readDeviceData(handle: String, cb: MCDeviceDataReadCallback) = onQueue {
        val device = connected(handle) { cb.onDeviceDataRead(handle, ByteArray(0), HashMap(), ByteArray(0), HashMap(), it) } ?: return@onQueue
        val files = HashMap<Int, ByteArray>()
        device.files.forEach { (name, data) -> name.toIntOrNull()?.let { files[it] = data } }
        cb.onDeviceDataRead(
            handle, device.advertised.serialNumber.toByteArray(), HashMap(device.memory),
            device.files[FileName.FittingBlob.value] ?: ByteArray(0), files, null
        )
    }

    fun writeMemory(handle: String, blocks: ArrayList<MCMemoryBlock>, cb: MCWriteMemoryCallback) = onQueue {
        val device = connected(handle) { cb.onWriteDone(handle, it) } ?: return@onQueue
        blocks.forEach { device.memory[it.address] = it.data }
        cb.onWriteDone(handle, null)
    }

    fun setBootSelection(handle: String, parameters: ByteArray, cb: MCSetBootSelectionCallback) = onQueue {
        val device = connected(handle) { cb.onBootSelectionSet(handle, it) } ?: return@onQueue
        device.bootSelection = parameters
        cb.onBootSelectionSet(handle, null)
    }

    /** The device advertises the new state, and the new version after the ';' of its product id */
    fun setUpdateState(handle: String, updateState: Byte, newVersion: String, cb: MCSetUpdateStateCallback) = onQueue {
        val device = connected(handle) { cb.onUpdateStateSet(handle, it) } ?: return@onQueue
        device.advertised = device.advertised.copy(
            updateState = updateState.toInt(),
            productId = device.advertised.productId.split(';')[0] + ";" + newVersion
        )
        cb.onUpdateStateSet(handle, null)
    }
}
