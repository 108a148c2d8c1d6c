/*
 * The monitoring service's actions (reads of wearing time, usage and state of the devices), the
 * RSSI event it emits, and the manager that starts it while it is used.
 */
package com.galvemex.mobileapps.application.monitoring

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.devices.DeviceActions
import com.galvemex.mobileapps.application.devices.DevicesManager
import com.galvemex.mobileapps.application.monitoring.data.HiUsage
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.monitoring.WearingTime
import java.util.UUID

interface MonitoringActions : DeviceActions {
    suspend fun readWearingTime(deviceKey: DeviceKey): WearingTime

    suspend fun triggerAnalyticsLogging()

    suspend fun readEMonitoringData(): Any

    suspend fun getHiUsage(): Map<DeviceKey, HiUsage>
}

/** RSSI values read at one moment, per device */
data class DeviceKeyRssiEvent(val id: UUID, val rssiValues: Map<DeviceKey, AsyncResult<Int, SMError>>)

interface MonitoringManager : MonitoringProperties, DevicesManager {
    suspend fun <T> whileStarted(performActions: suspend MonitoringActions.() -> T): T
}
