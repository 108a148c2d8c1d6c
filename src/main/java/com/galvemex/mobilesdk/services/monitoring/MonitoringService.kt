/*
 * The state of the devices: battery level and wearing time. A device that is not connected shows
 * NotAvailable(NotConnected) and a failed battery state; one without the feature NotSupported.
 * The reads of a device (signal strength, usage, e-monitoring data) fail with Unavailable while
 * it is not connected, Unsupported when it does not keep what is read.
 */
package com.galvemex.mobilesdk.services.monitoring

import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingGhostAutomatVoiceDetection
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

    /** The signal strength of the device's link, in dBm */
    fun readRssi(device: PairedDevice, completion: (AsyncResult<Int, SMError>) -> Unit)

    /** The seconds the device's usage logging counted in each lifestyle environment, by voice */
    fun readUsage(device: PairedDevice, completion: (AsyncResult<LdsUsageLoggingGhostAutomatVoiceDetection, SMError>) -> Unit)

    /** The device's e-monitoring data: its usage and data logging objects as a wearing time payload, JSON */
    fun readEMonitoringData(device: PairedDevice, completion: (AsyncResult<String, SMError>) -> Unit)

    /** Logs the e-monitoring data of each connected device to the analytics logger; the error when none could be */
    fun logDataToAnalyticsLogger(completion: (SMError?) -> Unit)
}
