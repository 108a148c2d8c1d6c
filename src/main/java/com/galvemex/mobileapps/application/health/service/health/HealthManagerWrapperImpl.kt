/*
 * Wraps a HealthManager to sync health data and to read step and activity totals for a date range.
 * Concurrent sync calls share one CompletableDeferred, guarded by a mutex. Its result comes from
 * doSync running in GlobalScope, so a caller cancelled while awaiting does not stop the sync for
 * other callers. Query and logging calls run their HealthManager work inside whileStarted and map
 * the totals to app types.
 */
package com.galvemex.mobileapps.application.health.service.health

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.health.HealthManager
import com.galvemex.mobileapps.application.health.activity.data.UserActivityTime
import com.galvemex.mobileapps.application.health.activity.mapper.toActivityTimeTypeMap
import com.galvemex.mobileapps.application.health.steps.data.StepsData
import com.galvemex.mobileapps.application.health.steps.mapper.toStepsData
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DateInterval
import com.galvemex.mobilesdk.services.health.HealthDataGroupingMode
import com.galvemex.mobilesdk.services.health.HealthRecordsMetric
import com.galvemex.mobilesdk.services.health.ActivityLevelTime
import com.galvemex.mobilesdk.services.health.HealthStatisticsMetric
import com.galvemex.mobilesdk.services.health.StepCount
import com.galvemex.mobilesdk.services.health.HealthSyncData
import com.galvemex.mobilesdk.services.health.HealthSyncEnabledState
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class HealthManagerWrapperImpl (
    private val healthManager: HealthManager,
) : HealthManagerWrapper {
    /**
     * Holds the latest sync; a completed one stays here until the next sync call replaces it.
     */
    private var deferredSync: CompletableDeferred<Map<DeviceKey, AsyncResult<HealthSyncData, SMError>>>? = null
    /**
     * Serialises the check-and-replace of deferredSync so two simultaneous callers cannot start
     * two syncs.
     */
    private val syncMutex = Mutex()

    companion object {
        // A sync proceeds only if at least one device supports one of these metrics.
        private val metricsOfInterest = listOf(
            HealthRecordsMetric.STEP_COUNT,
            HealthRecordsMetric.ACTIVITY_LEVEL_TIME
        )
    }

    override suspend fun sync(): Map<DeviceKey, AsyncResult<HealthSyncData, SMError>> {
        return getDeferredSync().await()
    }

    // Reuses a running sync; a new one is started only once the previous one has completed.
    private suspend fun getDeferredSync(): CompletableDeferred<Map<DeviceKey, AsyncResult<HealthSyncData, SMError>>> = syncMutex.withLock {
        // Example: caller A finds null and launches a sync; caller B, arriving while it runs, gets
        // the same deferred; caller C, arriving after completion, starts a fresh one.
        deferredSync?.takeIf { it.isCompleted.not() } ?: createDeferredSync().also { deferredSync = it }
    }

    private fun createDeferredSync(): CompletableDeferred<Map<DeviceKey, AsyncResult<HealthSyncData, SMError>>> {
        return CompletableDeferred<Map<DeviceKey, AsyncResult<HealthSyncData, SMError>>>().also { deferred ->
            GlobalScope.launch { deferred.completeWith(runCatching { doSync() }) }
        }
    }

    /**
     * Steps run in order: check supported metrics, make sure sync is enabled, then sync. An
     * unsupported setup yields an empty map rather than an error.
     */
    internal suspend fun doSync(): Map<DeviceKey, AsyncResult<HealthSyncData, SMError>> = healthManager.whileStarted {
        if (anyMetricsOfInterestSupported() == false) return@whileStarted emptyMap()

        // Only the first emitted state is read, so the check reflects the state at this moment.
        val syncEnabledState = healthManager.getSyncEnabledState().first()
        if (syncEnabledState != HealthSyncEnabledState.ENABLED) {
            enableSync()
        }

        syncHealthData()
    }

    override suspend fun getSupportedMetrics(): Set<HealthRecordsMetric> {
        // Merges the first emission's per-device metric lists into one set; for example
        // {STEP_COUNT} and {STEP_COUNT, ACTIVITY_LEVEL_TIME} give both metrics once.
        return healthManager.getDevicesSupportedMetrics()
            .first()
            .values
            .flatten()
            .toSet()
    }

    private suspend fun anyMetricsOfInterestSupported(): Boolean {
        return getSupportedMetrics().any { metric -> metric in metricsOfInterest }
    }


    override suspend fun getStepsCount(startDate: Date, endDate: Date): StepsData = healthManager
        .whileStarted {
            // Requests the GROUPED total for the interval, then converts the result via
            // toStepsData outside whileStarted.
            getTotal<StepCount>(
                statistics = HealthStatisticsMetric.STEP_COUNT,
                dateInterval = DateInterval(startDate = startDate, endDate = endDate),
                groupingMode = HealthDataGroupingMode.GROUPED
            )
        }
        .run { toStepsData }

    override suspend fun getUserActivityData(startDate: Date, endDate: Date): Map<UserActivityTime.ActivityTimeType, Long> = healthManager.whileStarted {
        // Same request shape as getStepsCount but for activity level time, mapped to a Long per
        // activity type.
        getTotal<ActivityLevelTime>(
            statistics = HealthStatisticsMetric.ACTIVITY_LEVEL_TIME,
            dateInterval = DateInterval(startDate = startDate, endDate = endDate),
            groupingMode = HealthDataGroupingMode.GROUPED
        )
            .toActivityTimeTypeMap()
    }

    override suspend fun logDataToAnalyticsLogger() {
        healthManager.whileStarted {
            logDataToAnalyticsLogger()
        }
    }


}
