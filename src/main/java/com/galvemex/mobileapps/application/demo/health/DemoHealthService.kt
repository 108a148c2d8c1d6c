/*
 * Serves fixed health data in demo mode. Every device in the demo mode info is reported as synced
 * successfully with empty data, while sync is always enabled. Totals come from hardcoded values
 * chosen by metric, and the enable, logging and stop calls do nothing. Each flow emits a single
 * value built when the service is constructed from State and then completes, so later changes to
 * the demo info are not reflected.
 */
package com.galvemex.mobileapps.application.demo.health

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.demo.DemoModeInfo
import com.galvemex.mobileapps.application.demo.devicesMappedTo
import com.galvemex.mobileapps.application.health.StartedHealthService
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DateInterval
import com.galvemex.mobilesdk.services.health.ActivityLevelTime
import com.galvemex.mobilesdk.services.health.HealthDataGroupingMode
import com.galvemex.mobilesdk.services.health.HealthRecordsMetric
import com.galvemex.mobilesdk.services.health.HealthStatisticsMetric
import com.galvemex.mobilesdk.services.health.HealthSyncData
import com.galvemex.mobilesdk.services.health.HealthSyncEnabledState
import com.galvemex.mobilesdk.services.health.HealthValue
import com.galvemex.mobilesdk.services.health.StepCount

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class DemoHealthService(
    private val state: State,
) : StartedHealthService {
    override val syncEnabledState: Flow<HealthSyncEnabledState> =
        flowOf(HealthSyncEnabledState.ENABLED)

    /**
     * The map is computed once here, so every collector receives the same snapshot of per-device
     * metrics.
     */
    override val devicesSupportedMetrics: Flow<Map<DeviceKey, Set<HealthRecordsMetric>>> =
        flowOf(
            state.demoModeInfo.devicesMappedTo {
                supportedMetrics
            },
        )

    override fun enableSync() {}

    /**
     * Every demo device gets a Success entry, so callers never see a failed sync in demo mode.
     */
    override suspend fun syncHealthData(): Map<DeviceKey, AsyncResult.Success<HealthSyncData>> =
        state.demoModeInfo.devicesMappedTo { AsyncResult.Success(HealthSyncData()) }

    /**
     * The interval and grouping mode do not affect the result, which is always a one-element list.
     * Because of the unchecked cast, the caller's T must be the class that matches the metric
     * (StepCount for STEP_COUNT, ActivityLevelTime for ACTIVITY_LEVEL_TIME). Otherwise a
     * ClassCastException appears only when an element is read, not here. Any other metric throws
     * IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : HealthValue> getTotal(
        metric: HealthStatisticsMetric,
        interval: DateInterval,
        mode: HealthDataGroupingMode,
    ): List<T> =
        when (metric) {
            HealthStatisticsMetric.STEP_COUNT ->
                listOf(StepCount(1000, 2000, 4272))
            HealthStatisticsMetric.ACTIVITY_LEVEL_TIME ->
                listOf(ActivityLevelTime(40, 10, 200, 1140, 70, 60, 50))
            else -> throw IllegalArgumentException("Unimplemented metric: $metric")
        } as List<T>

    override suspend fun logDataToAnalyticsLogger() {}

    override suspend fun stop() {}

    data class State(
        val demoModeInfo: DemoModeInfo,
    )

    /**
     * Lists the same two metrics for which getTotal has canned values.
     */
    companion object {
        private val supportedMetrics =
            setOf(
                HealthRecordsMetric.STEP_COUNT,
                HealthRecordsMetric.ACTIVITY_LEVEL_TIME,
            )
    }
}
