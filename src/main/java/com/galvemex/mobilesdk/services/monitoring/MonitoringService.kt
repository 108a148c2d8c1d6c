/*
 * The state of the devices: battery level and wearing time. A device that is not connected shows
 * NotAvailable(NotConnected) and a failed battery state; one without the feature NotSupported.
 */
package com.galvemex.mobilesdk.services.monitoring

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice

interface MonitoringService : DeviceService {
    /** Battery level in percent for each device */
    val batteryStates: Observable<Map<PairedDevice, AsyncResult<Int, SMError>>>
    val batteryFeatureStates: Observable<Map<PairedDevice, FeatureState>>
    val wearingTimeFeatureStates: Observable<Map<PairedDevice, FeatureState>>

    fun readWearingTime(device: PairedDevice, completion: (AsyncResult<WearingTime, SMError>) -> Unit)
}
