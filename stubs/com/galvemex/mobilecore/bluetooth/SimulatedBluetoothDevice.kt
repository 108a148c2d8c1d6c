/*
 * Stand-in for the BLE link to a simulated hearing device: the device's GATT server with the Frog
 * service. It keeps the device's side of Frog's credit flow control (it sends only as many bytes
 * as the app granted on the rx credits characteristic, and grants back what it took in), joins
 * the data frames the app writes into request frames of the protocol router, and answers them as
 * the device does, on the device's own memory and objects. Memory frames read and write the
 * device's NVM or RAM; an access outside it answers STATUS_OUT_OF_RANGE. Of the HP commands the
 * device knows HP_READ_SERIAL_NUMBER; others answer STATUS_NOT_SUPPORTED. Object frames read and
 * write the device's objects (the same ones the native core's object access sees). A write of an
 * object raises the device's volatile or persistent access id, by the object's volatility, and the
 * device notifies the changed objects that are subscribed. HP_PAIR bonds the device with the phone
 * when it is pairable (STATUS_REJECTED otherwise). A fragment carries a request frame of the same
 * protocols from a remote party; the device answers it in a fragment of its own. A reboot raises
 * the device's boot cycle id, clears its RAM and subscriptions, and drops the link. Subscribing to
 * the rx data anew starts a new Frog session (credits and waiting frames start over).
 */
package com.galvemex.mobilecore.bluetooth

import com.galvemex.communicationtypes.deviceobject.Volatility
import com.galvemex.communicationtypes.deviceobject.createFrom
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.PersistentAccessIdState
import com.galvemex.communicationtypes.generated.PersistentAccessIdStateDeviceObject
import com.galvemex.communicationtypes.generated.VolatileAccessIdState
import com.galvemex.communicationtypes.generated.VolatileAccessIdStateDeviceObject
import com.galvemex.mobilecore.SimulatedHearingDevice
import com.galvemex.mobilecore.bluetooth.gatt.FrogService
import com.galvemex.mobilecore.bluetooth.gatt.GattError
import com.galvemex.mobilecore.bluetooth.pairing.GalvemexPairingHandler
import com.galvemex.communicationtypes.generated.BootCycleId
import com.galvemex.communicationtypes.generated.BootCycleIdDeviceObject
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.protocols.frog.FrogResponseBuffer
import com.galvemex.mobilecore.protocols.frog.frames.DataFrame
import com.galvemex.mobilecore.protocols.frog.toCreditsByteArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID
import com.galvemex.mobilecore.utils.toLittleEndianUInt

class SimulatedBluetoothDevice(
    private val device: SimulatedHearingDevice,
    private val scope: CoroutineScope,
    private val mtu: Int = 64,
) : GalvemexBluetoothDevice {
    companion object {
        const val STATUS_OK: UByte = 0u
        const val STATUS_MALFORMED: UByte = 1u
        const val STATUS_NOT_SUPPORTED: UByte = 2u
        const val STATUS_OUT_OF_RANGE: UByte = 3u
        const val STATUS_UNKNOWN_OBJECT: UByte = 4u
        const val STATUS_REJECTED: UByte = 5u
        const val HP_READ_SERIAL_NUMBER: UByte = 1u

        /** The bytes the device can take in before it grants them back */
        const val RECEIVE_BUFFER = 512
    }

    override val deviceId: String = device.address
    override val connectionState = MutableStateFlow(BleConnectionState.DISCONNECTED)

    // Like the platform's notification queue: what the device notifies after a registration waits
    // for the host to read it, however late the host starts listening
    private val notifications = listOf(FrogService.rxDataCharacteristic, FrogService.txCreditsCharacteristic)
        .associateWithTo(mutableMapOf()) { Channel<UByteArray>(Channel.UNLIMITED) }
    private val mutex = Mutex()
    private var started = false
    private var sendCredits = 0
    private val received = FrogResponseBuffer()
    private val waiting = ArrayDeque<DataFrame>()

    override suspend fun connect(): Result<Unit> {
        if (!device.inRange) return Result.failure(GattError("${device.address} not reachable"))
        connectionState.value = BleConnectionState.CONNECTED
        return Result.success(Unit)
    }

    override suspend fun disconnect() = mutex.withLock {
        connectionState.value = BleConnectionState.DISCONNECTED
        started = false
        sendCredits = 0
        waiting.clear()
    }

    override suspend fun registerForNotifications(characteristic: UUID): Result<Flow<UByteArray>> = mutex.withLock {
        // Subscribing to the data anew starts a new Frog session on the device's side
        if (characteristic == FrogService.rxDataCharacteristic) {
            started = false
            sendCredits = 0
            waiting.clear()
        }
        if (characteristic !in notifications || connectionState.value != BleConnectionState.CONNECTED) {
            return@withLock Result.failure(GattError("No notifications of $characteristic"))
        }
        Result.success(Channel<UByteArray>(Channel.UNLIMITED).also { notifications[characteristic] = it }.receiveAsFlow())
    }

    override suspend fun unregisterForNotifications(characteristic: UUID) {}

    override suspend fun getMtu(): Int = mtu

    override fun isBonded(): Boolean = device.paired

    override suspend fun reboot(): Result<Unit> {
        if (connectionState.value != BleConnectionState.CONNECTED) return Result.failure(GattError("Not connected"))
        synchronized(device) {
            val bootCycle = BootCycleIdDeviceObject.deserializeFrom(device.objects[DeviceObjectId.BOOT_CYCLE_ID.objectId.toShort()]!!.toTypedArray())
            val next = BootCycleIdDeviceObject(BootCycleId(bootCycle.content.bootCycleId + 1))
            device.objects[next.id.objectId.toShort()] = next.serialize().toByteArray()
            device.ram.fill(0u)
            device.samSubscriptions.clear()
        }
        disconnect()
        return Result.success(Unit)
    }

    override suspend fun writeValue(target: UUID, data: UByteArray): Result<Unit> = mutex.withLock {
        if (connectionState.value != BleConnectionState.CONNECTED) return@withLock Result.failure(GattError("Not connected"))
        when (target) {
            FrogService.rxCreditsCharacteristic -> {
                sendCredits += data[0].toInt() or (data[1].toInt() shl 8)
                if (!started) {
                    // The device answers the first grant with its own credits and an empty frame
                    started = true
                    scope.launch {
                        delay(20)
                        notifications.getValue(FrogService.txCreditsCharacteristic).send(RECEIVE_BUFFER.toCreditsByteArray())
                        notifications.getValue(FrogService.rxDataCharacteristic).send(UByteArray(0))
                    }
                }
            }
            FrogService.txDataCharacteristic -> {
                received.addFrame(data)?.let { request ->
                    val notified = mutableListOf<UByteArray>()
                    val fragment = request.firstOrNull() == ProtocolRouter.PROTOCOL_FRAGMENTATION
                    val answer = synchronized(device) { answer(if (fragment) request.copyOfRange(1, request.size) else request, notified) }
                    val frame = if (fragment) ProtocolRouter.FRAME_FRAGMENT else ProtocolRouter.FRAME_ANSWER
                    (listOf(ubyteArrayOf(frame) + answer) + notified)
                        .forEach { waiting.addAll(DataFrame.splitInDataFrames(it, mtu)) }
                }
                notifications.getValue(FrogService.txCreditsCharacteristic).send(data.size.toCreditsByteArray())
            }
            else -> return@withLock Result.failure(GattError("$target not writable"))
        }
        while (waiting.isNotEmpty() && waiting.first().size <= sendCredits) {
            val frame = waiting.removeFirst()
            sendCredits -= frame.size
            notifications.getValue(FrogService.rxDataCharacteristic).send(frame.data)
        }
        Result.success(Unit)
    }

    private fun answer(frame: UByteArray, notified: MutableList<UByteArray>): UByteArray = when (frame.getOrNull(0)) {
        ProtocolRouter.PROTOCOL_MEMORY -> memory(frame)
        ProtocolRouter.PROTOCOL_SAM -> objects(frame, notified)
        ProtocolRouter.PROTOCOL_HP -> when (frame.getOrNull(1)) {
            null -> ubyteArrayOf(STATUS_MALFORMED)
            HP_READ_SERIAL_NUMBER -> ubyteArrayOf(STATUS_OK) + device.advertised.serialNumber.toByteArray().toUByteArray()
            GalvemexPairingHandler.HP_PAIR -> if (device.pairable) ubyteArrayOf(STATUS_OK).also { device.paired = true } else ubyteArrayOf(STATUS_REJECTED)
            else -> ubyteArrayOf(STATUS_NOT_SUPPORTED)
        }
        else -> ubyteArrayOf(STATUS_MALFORMED)
    }

    private fun memory(frame: UByteArray): UByteArray {
        if (frame.size < 7) return ubyteArrayOf(STATUS_MALFORMED)
        val memory = when (frame[2].toInt()) {
            0 -> device.nvm
            1 -> device.ram
            else -> return ubyteArrayOf(STATUS_NOT_SUPPORTED)
        }
        val address = frame.copyOfRange(3, 7).toLittleEndianUInt()!!.toLong()
        return when (frame[1]) {
            ProtocolRouter.OP_READ -> {
                if (frame.size != 11) return ubyteArrayOf(STATUS_MALFORMED)
                val length = frame.copyOfRange(7, 11).toLittleEndianUInt()!!.toLong()
                if (address + length > memory.size) ubyteArrayOf(STATUS_OUT_OF_RANGE)
                else ubyteArrayOf(STATUS_OK) + memory.copyOfRange(address.toInt(), (address + length).toInt())
            }
            ProtocolRouter.OP_WRITE -> {
                val data = frame.copyOfRange(7, frame.size)
                if (address + data.size > memory.size) return ubyteArrayOf(STATUS_OUT_OF_RANGE)
                data.copyInto(memory, address.toInt())
                ubyteArrayOf(STATUS_OK)
            }
            else -> ubyteArrayOf(STATUS_MALFORMED)
        }
    }

    private fun idAt(frame: UByteArray, index: Int) = frame[index].toInt() or (frame[index + 1].toInt() shl 8)

    private fun objects(frame: UByteArray, notified: MutableList<UByteArray>): UByteArray {
        if (frame.size < 2) return ubyteArrayOf(STATUS_MALFORMED)
        val ids = (2 until frame.size - 1 step 2).map { idAt(frame, it) }
        return when (frame[1]) {
            ProtocolRouter.OP_READ -> device.objects[ids.first().toShort()]
                ?.let { ubyteArrayOf(STATUS_OK) + it.toUByteArray() } ?: ubyteArrayOf(STATUS_UNKNOWN_OBJECT)
            ProtocolRouter.OP_WRITE -> {
                val id = runCatching { DeviceObjectId.createFrom(idAt(frame, 2)) }.getOrNull() ?: return ubyteArrayOf(STATUS_UNKNOWN_OBJECT)
                device.objects[id.objectId.toShort()] = frame.copyOfRange(4, frame.size).toByteArray()
                val accessId = if (id.volatility == Volatility.VOLATILE) {
                    val old = VolatileAccessIdStateDeviceObject.deserializeFrom(device.objects[DeviceObjectId.VOLATILE_ACCESS_ID_STATE.objectId.toShort()]!!.toTypedArray())
                    VolatileAccessIdStateDeviceObject(VolatileAccessIdState(old.content.volatileAccessId + 1))
                } else {
                    val old = PersistentAccessIdStateDeviceObject.deserializeFrom(device.objects[DeviceObjectId.PERSISTENT_ACCESS_ID_STATE.objectId.toShort()]!!.toTypedArray())
                    PersistentAccessIdStateDeviceObject(PersistentAccessIdState(old.content.persistentAccessId + 1))
                }
                device.objects[accessId.id.objectId.toShort()] = accessId.serialize().toByteArray()
                listOf(id, accessId.id).filter { it.objectId in device.samSubscriptions }.forEach {
                    val content = device.objects[it.objectId.toShort()]!!.toUByteArray()
                    notified.add(ubyteArrayOf(ProtocolRouter.FRAME_NOTIFY, it.objectId.toUByte(), (it.objectId shr 8).toUByte()) + content)
                }
                ubyteArrayOf(STATUS_OK)
            }
            ProtocolRouter.OP_SUBSCRIBE -> ubyteArrayOf(STATUS_OK).also { device.samSubscriptions.addAll(ids) }
            ProtocolRouter.OP_UNSUBSCRIBE -> ubyteArrayOf(STATUS_OK).also { device.samSubscriptions.removeAll(ids.toSet()) }
            else -> ubyteArrayOf(STATUS_MALFORMED)
        }
    }
}
