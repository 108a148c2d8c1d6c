/*
 * Stand-in for the Bluetooth link (the GATT transport and its Frog framing) to a simulated hearing
 * device: it takes the protocol router's request frames and answers them as the device does, on
 * the device's own memory. Memory frames read and write the device's NVM or RAM; an access
 * outside it answers STATUS_OUT_OF_RANGE. Of the HP commands the device knows
 * HP_READ_SERIAL_NUMBER; others answer STATUS_NOT_SUPPORTED.
 */
package com.galvemex.mobilecore.protocols

import com.galvemex.mobilecore.SimulatedHearingDevice
import com.galvemex.mobilecore.utils.toLittleEndianUInt

class SimulatedDeviceProtocol(private val device: SimulatedHearingDevice) : BottomProtocol() {
    companion object {
        const val STATUS_OK: UByte = 0u
        const val STATUS_MALFORMED: UByte = 1u
        const val STATUS_NOT_SUPPORTED: UByte = 2u
        const val STATUS_OUT_OF_RANGE: UByte = 3u
        const val HP_READ_SERIAL_NUMBER: UByte = 1u
    }

    override suspend fun transceive(frame: UByteArray): Result<UByteArray> = Result.success(synchronized(device) { answer(frame) })

    override suspend fun dispose() {}

    private fun answer(frame: UByteArray): UByteArray = when (frame.getOrNull(0)) {
        ProtocolRouter.PROTOCOL_MEMORY -> memory(frame)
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
}
