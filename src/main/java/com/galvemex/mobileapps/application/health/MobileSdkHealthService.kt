/*
 * Adapts the SDK HealthService to StartedHealthService. Observable sync properties become Flows,
 * and callback-based SDK calls become suspend functions that resume once with the callback's
 * value. SDK results keyed by device are converted to DeviceKey through the shared helpers. stop
 * assumes that the same SDK object also implements DeviceService.
 */
package com.galvemex.mobileapps.application.health

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.util.asDeviceKeyFlow
import com.galvemex.mobileapps.application.util.asFlow
import com.galvemex.mobileapps.application.util.stop
import com.galvemex.mobileapps.application.util.suspendForAsyncResult
import com.galvemex.mobileapps.application.util.withDeviceKeys
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DateInterval
import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.health.HealthDataGroupingMode
import com.galvemex.mobilesdk.services.health.HealthRecordsMetric
import com.galvemex.mobilesdk.services.health.HealthService
import com.galvemex.mobilesdk.services.health.HealthStatisticsMetric
import com.galvemex.mobilesdk.services.health.HealthSyncData
import com.galvemex.mobilesdk.services.health.HealthSyncEnabledState
import com.galvemex.mobilesdk.services.health.HealthValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class MobileSdkHealthService(
    private val healthService: HealthService
) : StartedHealthService {

    override val syncEnabledState: Flow<HealthSyncEnabledState> = healthService.sync.syncEnabledState.asFlow()
    override val devicesSupportedMetrics: Flow<Map<DeviceKey, Set<HealthRecordsMetric>>> = healthService.sync.devicesSupportedMetrics.asDeviceKeyFlow()

    override fun enableSync() {
        healthService.sync.enableSync()
    }

    /**
     * Suspends until the SDK sync callback fires, then converts the result's keys to DeviceKey,
     * giving one AsyncResult per device that carries either sync data or an SMError.
     */
    override suspend fun syncHealthData(): Map<DeviceKey, AsyncResult<HealthSyncData, SMError>> =
        suspendCancellableCoroutine { continuation ->
            healthService.sync.syncHealthData { result ->
                continuation.resume(result)
            }
        }.withDeviceKeys()

    /**
     * Only the values of the result from suspendForAsyncResult are kept. They are copied into a
     * List in their iteration order, so any keys are dropped.
     */
    override suspend fun <T : HealthValue> getTotal(
        metric: HealthStatisticsMetric,
        interval: DateInterval,
        mode: HealthDataGroupingMode
    ): List<T> = suspendForAsyncResult<Map<DateInterval, T>> { callback ->
        healthService.statistics.getTotal(
            metric,
            interval,
            mode,
            callback
        )
    }.values.toList()

    /**
     * The cast throws ClassCastException unless the SDK object is also a DeviceService, which stop
     * requires.
     */
    override suspend fun stop() {
        (healthService as DeviceService).stop()
    }

    // A non-null error reported by the analytics provider is rethrown as an exception
    override suspend fun logDataToAnalyticsLogger() {
        // The continuation resumes with the callback's nullable error, so null means success and
        // the function returns normally.
        suspendCancellableCoroutine { continuation ->
            healthService.analytics.logDataToAnalyticsLogger { error ->
                continuation.resume(error)
            }
        }?.let { throw SMException(it) }
    }

}
