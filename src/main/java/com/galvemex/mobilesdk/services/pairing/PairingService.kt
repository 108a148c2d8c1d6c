/*
 * The devices the phone is paired with. pair pairs one device, or the two sides of one binaural
 * system, with the phone; removeAllPairedDevices forgets them all, and with removeRemoteControlData
 * also what the SDK kept of their remote control settings (program names).
 */
package com.galvemex.mobilesdk.services.pairing

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import kotlinx.coroutines.flow.Flow

interface PairingService {
    val pairedDevices: Observable<Set<PairedDevice>>

    /** The paired devices grouped by binaural system: one inner set per group */
    val pairedDeviceGroups: Flow<Set<Set<PairedDevice>>>

    fun pair(devices: Set<DiscoveredDevice>, completion: (AsyncResult<Set<PairedDevice>, SMError>) -> Unit)

    fun removeAllPairedDevices(removeRemoteControlData: Boolean, completion: (AsyncResult<Unit, SMError>) -> Unit)
}
