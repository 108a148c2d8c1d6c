/*
 * The values and options of the health service: which records the devices keep, which totals can
 * be asked for, how totals are grouped, and the values themselves.
 */
package com.galvemex.mobilesdk.services.health

enum class HealthSyncEnabledState {
    ENABLED,
    DISABLED,
}

/** The kinds of records a device keeps and the sync collects */
enum class HealthRecordsMetric {
    STEP_COUNT,
    ACTIVITY_LEVEL_TIME,
}

/** The kinds of totals getTotal computes */
enum class HealthStatisticsMetric {
    STEP_COUNT,
    ACTIVITY_LEVEL_TIME,
}

/** GROUPED gives one total for the whole interval, DAILY one per day */
enum class HealthDataGroupingMode {
    GROUPED,
    DAILY,
}

sealed interface HealthValue

/** Steps counted while walking, while running, and in all */
data class StepCount(val walking: Int, val running: Int, val total: Int) : HealthValue

/** Minutes spent at each activity level, from sleeping to vigorous */
data class ActivityLevelTime(
    val sleeping: Int,
    val lying: Int,
    val sitting: Int,
    val sedentary: Int,
    val light: Int,
    val moderate: Int,
    val vigorous: Int,
) : HealthValue

/** What one device's sync brought: how many records it collected */
data class HealthSyncData(val recordCount: Int = 0)
