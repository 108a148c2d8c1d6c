package com.galvemex.health.model.log

/**
 * The measurements of the interval the device is still logging, at most one item per metric.
 */
data class CurrentIntervalMeasurements(val items: List<HealthLogItem>)
