/*
 * A service that reports, for each of its devices, how far it has got with it.
 */
package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.Observable

interface DeviceService : Service {
    val devices: Observable<Set<PairedDevice>>

    val deviceStates: Observable<Map<PairedDevice, DeviceState>>
}
