package com.galvemex.mobileapps.application.monitoring

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.devices.DeviceProperties
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.FeatureState
import kotlinx.coroutines.flow.Flow

/**
 * Properties for the monitoring service.
 */
interface MonitoringProperties : DeviceProperties {
    /**
     * State of the battery level of the devices.
     */
    fun getBatteryStates(): Flow<Map<DeviceKey, AsyncResult<Int, SMError>>>

    /**
     * State of the battery level feature of the devices.
     */
    fun getBatteryFeatureStates(): Flow<Map<DeviceKey, FeatureState>>

    /**
     * State of the wearing time feature of the devices.
     */
    fun getWearingTimeFeatureStates(): Flow<Map<DeviceKey, FeatureState>>

    /**
     * Emits RSSI values of the given devices
     *
     * @param devices Devices to read RSSI from
     * @param readIntervalInMillis Interval at which RSSI events will be emitted
     */
    fun getRssiState(
        devices: Set<DeviceKey>,
        readIntervalInMillis: Int
    ): Flow<DeviceKeyRssiEvent>
}
