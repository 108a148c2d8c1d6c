/*
 * Exposes the paired device keys both as a stream and as a one-shot read.
 */
package com.galvemex.mobileapps.application.pairing

import com.galvemex.mobileapps.application.DeviceKey
import kotlinx.coroutines.flow.Flow

interface PairingManager {
    val pairedDevices: Flow<Set<DeviceKey>>

    suspend fun getPairedDevices(): Set<DeviceKey>
}
