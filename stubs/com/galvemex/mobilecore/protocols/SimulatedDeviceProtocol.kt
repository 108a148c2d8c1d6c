/*
 * Stand-in for the Bluetooth link (the GATT transport and its Frog framing) to a simulated hearing
 * device: it takes the protocol router's request frames from inDown and answers them on outUp, as
 * the device does, on the device's own memory. Memory frames read and write the device's NVM or RAM; an access
 * outside it answers STATUS_OUT_OF_RANGE. Of the HP commands the device knows
 * HP_READ_SERIAL_NUMBER; others answer STATUS_NOT_SUPPORTED. Object frames read and write the
 * device's objects (the same ones the native core's object access sees). A write of an object
 * raises the device's volatile or persistent access id, by the object's volatility, and the device
 * notifies the changed objects that are subscribed.
 */
package com.galvemex.mobilecore.protocols

import com.galvemex.communicationtypes.deviceobject.Volatility
import com.galvemex.communicationtypes.deviceobject.createFrom
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.PersistentAccessIdState
import com.galvemex.communicationtypes.generated.PersistentAccessIdStateDeviceObject
import com.galvemex.communicationtypes.generated.VolatileAccessIdState
import com.galvemex.communicationtypes.generated.VolatileAccessIdStateDeviceObject
import com.galvemex.mobilecore.SimulatedHearingDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.galvemex.mobilecore.utils.toLittleEndianUInt

class SimulatedDeviceProtocol(private val device: SimulatedHearingDevice, scope: CoroutineScope) : BottomProtocol() {
    companion object {
        const val STATUS_OK: UByte = 0u
        const val STATUS_MALFORMED: UByte = 1u
        const val STATUS_NOT_SUPPORTED: UByte = 2u
        const val STATUS_OUT_OF_RANGE: UByte = 3u
        const val STATUS_UNKNOWN_OBJECT: UByte = 4u
        const val HP_READ_SERIAL_NUMBER: UByte = 1u
    }

    init {
        scope.launch {
            for (frame in inDown) {
                val notified = mutableListOf<UByteArray>()
                val answer = synchronized(device) { answer(frame, notified) }
                outUp.send(Result.success(ubyteArrayOf(ProtocolRouter.FRAME_ANSWER) + answer))
                notified.forEach { outUp.send(Result.success(it)) }
            }
        }
    }

    private fun answer(frame: UByteArray, notified: MutableList<UByteArray>): UByteArray = when (frame.getOrNull(0)) {
        ProtocolRouter.PROTOCOL_MEMORY -> memory(frame)
        ProtocolRouter.PROTOCOL_SAM -> objects(frame, notified)
        ProtocolRouter.PROTOCOL_HP -> when (frame.getOrNull(1)) {
            null -> ubyteArrayOf(STATUS_MALFORMED)
            HP_READ_SERIAL_NUMBER -> ubyteArrayOf(STATUS_OK) + device.advertised.serialNumber.toByteArray().toUByteArray()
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
