/*
 * The health service of the app: its properties (sync state, metrics of each device), its actions
 * (sync, totals, analytics logging) and the manager that starts it while it is used.
 */
package com.galvemex.mobileapps.application.health

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.services.ServiceManager
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DateInterval
import com.galvemex.mobilesdk.services.health.HealthDataGroupingMode
import com.galvemex.mobilesdk.services.health.HealthRecordsMetric
import com.galvemex.mobilesdk.services.health.HealthStatisticsMetric
import com.galvemex.mobilesdk.services.health.HealthSyncData
import com.galvemex.mobilesdk.services.health.HealthSyncEnabledState
import com.galvemex.mobilesdk.services.health.HealthValue
import kotlinx.coroutines.flow.Flow

/**
 * The values the health service publishes. HealthManagerImpl reads each one through the service
 * manager.
 */
interface HealthProperties {
    val syncEnabledState: Flow<HealthSyncEnabledState>
    val devicesSupportedMetrics: Flow<Map<DeviceKey, Set<HealthRecordsMetric>>>
}

interface HealthActions {
    fun enableSync()

    /**
     * Gives one result per device, holding either that device's sync data or an SMError. An empty
     * map means no device was synced.
     */
    suspend fun syncHealthData(): Map<DeviceKey, AsyncResult<HealthSyncData, SMError>>

    /**
     * Totals of the statistic over dateInterval, grouped by groupingMode. The caller chooses the
     * HealthValue subtype T that the list holds.
     */
    suspend fun <T : HealthValue> getTotal(
        statistics: HealthStatisticsMetric,
        dateInterval: DateInterval,
        groupingMode: HealthDataGroupingMode,
    ): List<T>

    suspend fun logDataToAnalyticsLogger()
}

/**
 * The app-facing side of the health service: the properties are exposed as flows, and the actions
 * are reachable only inside whileStarted.
 */
interface HealthManager {
    fun getSyncEnabledState(): Flow<HealthSyncEnabledState>
    fun getDevicesSupportedMetrics(): Flow<Map<DeviceKey, Set<HealthRecordsMetric>>>

    /**
     * Passes performActions to ServiceManager.whileStarted, which runs it against the service's
     * HealthActions and returns its result to the caller.
     */
    suspend fun <T> whileStarted(performActions: suspend HealthActions.() -> T): T
}

class HealthManagerImpl(private val serviceManager: ServiceManager<HealthProperties, HealthActions>) : HealthManager {
    /**
     * Both flows are built once, at construction, and the same objects are returned on every call.
     * serviceStartingFlow is given a selector that reads the property from HealthProperties.
     */
    private val syncEnabledState = serviceManager.serviceStartingFlow { syncEnabledState }
    private val devicesSupportedMetrics = serviceManager.serviceStartingFlow { devicesSupportedMetrics }

    override fun getSyncEnabledState() = syncEnabledState
    override fun getDevicesSupportedMetrics() = devicesSupportedMetrics

    /**
     * Returns whatever performActions returns. Any exception it throws passes through the service
     * manager's whileStarted.
     */
    override suspend fun <T> whileStarted(performActions: suspend HealthActions.() -> T) = serviceManager.whileStarted(performActions)
}
