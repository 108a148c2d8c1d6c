/*
 * Exposes monitoring data as flows built with the service manager's serviceStartingFlow. Each flow
 * comes from a lambda that calls the matching getter on its receiver. Device-related members are
 * delegated to a DevicesManagerDelegate that wraps the same service manager. The battery and
 * wearing-time flows are built once, so every caller gets the same instance.
 */
package com.galvemex.mobileapps.application.monitoring

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.devices.DevicesManager
import com.galvemex.mobileapps.application.devices.DevicesManagerDelegate
import com.galvemex.mobileapps.application.services.ServiceManager
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.FeatureState
import kotlinx.coroutines.flow.Flow

class MonitoringManagerImpl(
    private val serviceManager: ServiceManager<MonitoringProperties, MonitoringActions>
) : MonitoringManager, DevicesManager by DevicesManagerDelegate(serviceManager) {

    private val batteryStates: Flow<Map<DeviceKey, AsyncResult<Int, SMError>>> =
        serviceManager.serviceStartingFlow { this.getBatteryStates() }

    private val batteryFeatureStates: Flow<Map<DeviceKey, FeatureState>> =
        serviceManager.serviceStartingFlow { this.getBatteryFeatureStates() }

    private val wearingTimeFeatureStates: Flow<Map<DeviceKey, FeatureState>> =
        serviceManager.serviceStartingFlow { this.getWearingTimeFeatureStates() }

    override fun getBatteryStates() = batteryStates

    override fun getBatteryFeatureStates() = batteryFeatureStates

    override fun getWearingTimeFeatureStates() = wearingTimeFeatureStates

    /**
     * Builds a new flow on every call, because each caller passes its own device set and read
     * interval.
     */
    override fun getRssiState(
        devices: Set<DeviceKey>,
        readIntervalInMillis: Int
    ) = serviceManager.serviceStartingFlow { getRssiState(devices, readIntervalInMillis) }

    /**
     * Hands the action block to the service manager unchanged and returns whatever the block
     * returns.
     */
    override suspend fun <T> whileStarted(
        performActions: suspend MonitoringActions.() -> T
    ) = serviceManager.whileStarted(performActions)
}
