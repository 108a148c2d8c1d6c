package com.galvemex.health.model.log

import com.galvemex.health.MetricType
import java.time.Instant

/**
 * A measured [value] of one metric over the interval from [start] to [end] of a device's boot cycle.
 */
data class HealthLogItem(
    val deviceId: String,
    val bootCycleId: Int,
    val metricType: MetricType,
    val start: Instant,
    val end: Instant,
    val value: HealthValue<*>,
)
