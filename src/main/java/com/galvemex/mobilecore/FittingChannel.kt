package com.galvemex.mobilecore

/** Raw packet channel to the device; packets are dropped while not connected */
interface FittingChannel {
    fun sendPacket(data: ByteArray)

    fun sendHpPacket(commandId: Byte, payload: ByteArray)

    fun registerObserver(observer: PacketReceivedObserver)
    fun unregisterObserver(observer: PacketReceivedObserver)

    interface PacketReceivedObserver {
        fun onPacketReceived(device: Device, data: ByteArray)
    }
}
