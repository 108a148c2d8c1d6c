package com.galvemex.mobilecore.bluetooth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID

enum class BleConnectionState { DISCONNECTED, CONNECTING, CONNECTED, DISCONNECTING }

/** A hearing device's BLE link as the protocols use it: its GATT characteristics by UUID */
interface GalvemexBluetoothDevice {
    val deviceId: String
    val connectionState: StateFlow<BleConnectionState>

    suspend fun connect(): Result<Unit>
    suspend fun disconnect()

    /** The values the device notifies on characteristic, from now on */
    suspend fun registerForNotifications(characteristic: UUID): Result<Flow<UByteArray>>
    suspend fun unregisterForNotifications(characteristic: UUID)

    suspend fun writeValue(target: UUID, data: UByteArray): Result<Unit>

    /** The link's negotiated ATT MTU */
    suspend fun getMtu(): Int

    /** Holds a bond with the phone */
    fun isBonded(): Boolean

    /** Restarts the device's firmware; the link drops with it */
    suspend fun reboot(): Result<Unit>
}
