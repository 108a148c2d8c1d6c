package com.galvemex.health.model.cache

import com.galvemex.health.model.device.DeviceTableRow
import java.time.Instant

/**
 * The data read from a device at [readAt], table by table, with the ids of the schemas the user
 * consented to when it was read. A table that was not read is null.
 */
data class DeviceDataSet(
    val readAt: Instant,
    val consentedSchemaIds: Set<String>,
    val healthProfile: HealthProfile? = null,
    val chargingData: List<DeviceTableRow>? = null,
    val usagePeriodsData: UsagePeriodsData? = null,
    val intervalLoggingData: IntervalLoggingData? = null,
    val heartRateLogsData: HeartRateLogsData? = null,
)

/** The user's profile values stored on the device, by name. */
data class HealthProfile(val values: Map<String, Number>)

data class UsagePeriodsData(
    val usagePeriodsTime: List<DeviceTableRow>? = null,
    val usagePeriodsTimeOfBoot: List<DeviceTableRow>? = null,
    val usagePeriodsDoubleTapStats: List<DeviceTableRow>? = null,
    val usagePeriodsExerciseMinutes: List<DeviceTableRow>? = null,
)

data class IntervalLoggingData(
    val time: List<DeviceTableRow>? = null,
    val stepCount: List<DeviceTableRow>? = null,
    val walkingDistance: List<DeviceTableRow>? = null,
    val runningDistance: List<DeviceTableRow>? = null,
    val streamingTime: List<DeviceTableRow>? = null,
    val activityTime: List<DeviceTableRow>? = null,
    val ambientTime: List<DeviceTableRow>? = null,
    val energy: List<DeviceTableRow>? = null,
)

data class HeartRateLogsData(
    val heartRate: List<DeviceTableRow>? = null,
    val temperature: List<DeviceTableRow>? = null,
)

/**
 * One line per data set: when it was read and how many table rows it holds.
 */
fun List<DeviceDataSet>.describe(): String = joinToString("\n") { dataSet ->
    val rows = with(dataSet) {
        listOfNotNull(
            chargingData,
            usagePeriodsData?.usagePeriodsTime,
            usagePeriodsData?.usagePeriodsTimeOfBoot,
            usagePeriodsData?.usagePeriodsDoubleTapStats,
            usagePeriodsData?.usagePeriodsExerciseMinutes,
            intervalLoggingData?.time,
            intervalLoggingData?.stepCount,
            intervalLoggingData?.walkingDistance,
            intervalLoggingData?.runningDistance,
            intervalLoggingData?.streamingTime,
            intervalLoggingData?.activityTime,
            intervalLoggingData?.ambientTime,
            intervalLoggingData?.energy,
            heartRateLogsData?.heartRate,
            heartRateLogsData?.temperature,
        ).sumOf { it.size }
    }
    "Data set read at ${dataSet.readAt}: $rows rows, health profile ${if (dataSet.healthProfile != null) "present" else "absent"}"
}
