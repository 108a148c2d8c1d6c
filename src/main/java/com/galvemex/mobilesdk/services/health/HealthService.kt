/*
 * Collects health records (steps, activity) from the devices and answers totals over them.
 */
package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DateInterval
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.Service

interface HealthService : Service {
    val sync: Sync
    val statistics: Statistics
    val analytics: Analytics

    interface Sync {
        val syncEnabledState: Observable<HealthSyncEnabledState>
        val devicesSupportedMetrics: Observable<Map<PairedDevice, Set<HealthRecordsMetric>>>

        fun enableSync()

        fun syncHealthData(completion: (Map<PairedDevice, AsyncResult<HealthSyncData, SMError>>) -> Unit)
    }

    interface Statistics {
        /** One total per group of the interval, keyed by the group's interval */
        fun <T : HealthValue> getTotal(
            metric: HealthStatisticsMetric,
            interval: DateInterval,
            mode: HealthDataGroupingMode,
            completion: (AsyncResult<Map<DateInterval, T>, SMError>) -> Unit,
        )
    }

    interface Analytics {
        /** Completes with null, or with the error that stopped the logging */
        fun logDataToAnalyticsLogger(completion: (SMError?) -> Unit)
    }
}
