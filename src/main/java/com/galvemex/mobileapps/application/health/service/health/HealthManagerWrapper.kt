/*
 * Health data for the screens and the background work: sync with the devices, supported metrics,
 * steps and activity time of a period, analytics logging.
 */
package com.galvemex.mobileapps.application.health.service.health

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.health.activity.data.UserActivityTime
import com.galvemex.mobileapps.application.health.steps.data.StepsData
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.health.HealthRecordsMetric
import com.galvemex.mobilesdk.services.health.HealthSyncData
import java.util.Date

interface HealthManagerWrapper {
    suspend fun sync(): Map<DeviceKey, AsyncResult<HealthSyncData, SMError>>
    suspend fun getSupportedMetrics(): Set<HealthRecordsMetric>
    suspend fun getStepsCount(startDate: Date, endDate: Date): StepsData
    suspend fun getUserActivityData(startDate: Date, endDate: Date): Map<UserActivityTime.ActivityTimeType, Long>
    suspend fun logDataToAnalyticsLogger()
}

/** A sync succeeded when no device failed (nothing to sync counts as success) */
val Map<DeviceKey, AsyncResult<HealthSyncData, SMError>>.isSuccess: Boolean
    get() = values.all { it is AsyncResult.Success }

@JvmName("isSyncSuccess")
fun Map<DeviceKey, AsyncResult<HealthSyncData, SMError>>.isSuccess(): Boolean = isSuccess
