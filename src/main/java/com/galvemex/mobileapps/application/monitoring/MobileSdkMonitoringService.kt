/*
 * The monitoring service of the app over the mobile SDK's monitoring service: battery and feature
 * states as flows keyed by DeviceKey, wearing time as a suspend call. RSSI, analytics logging, usage
 * by program and E-monitoring data are not served by the SDK's service: their calls fail with an
 * Unsupported request.
 */
package com.galvemex.mobileapps.application.monitoring

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.devices.DeviceProperties
import com.galvemex.mobileapps.application.devices.DeviceServiceDelegate
import com.galvemex.mobileapps.application.monitoring.data.HiUsage
import com.galvemex.mobileapps.application.util.asDeviceKeyFlow
import com.galvemex.mobileapps.application.util.pairedDevice
import com.galvemex.mobileapps.application.util.stop
import com.galvemex.mobileapps.application.util.suspendForAsyncResult
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.monitoring.MonitoringService
import com.galvemex.mobilesdk.services.monitoring.WearingTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MobileSdkMonitoringService(
    private val monitoringService: MonitoringService,
) : StartedMonitoringService, DeviceProperties by DeviceServiceDelegate(monitoringService) {

    private val batteryStates = monitoringService.batteryStates.asDeviceKeyFlow()
    private val batteryFeatureStates = monitoringService.batteryFeatureStates.asDeviceKeyFlow()
    private val wearingTimeFeatureStates = monitoringService.wearingTimeFeatureStates.asDeviceKeyFlow()

    override fun getBatteryStates() = batteryStates
    override fun getBatteryFeatureStates() = batteryFeatureStates
    override fun getWearingTimeFeatureStates() = wearingTimeFeatureStates

    override fun getRssiState(devices: Set<DeviceKey>, readIntervalInMillis: Int): Flow<DeviceKeyRssiEvent> =
        flow { throw unsupported() }

    override suspend fun readWearingTime(deviceKey: DeviceKey): WearingTime =
        suspendForAsyncResult { monitoringService.readWearingTime(deviceKey.pairedDevice(), it) }

    override suspend fun triggerAnalyticsLogging(): Unit = throw unsupported()

    override suspend fun readEMonitoringData(): Nothing = throw unsupported()

    override suspend fun getHiUsage(): Map<DeviceKey, HiUsage> = throw unsupported()

    override suspend fun stop() = monitoringService.stop()

    private fun unsupported() = SMException(SMError.InvalidRequest(InvalidRequestReason.Unsupported()))
}
