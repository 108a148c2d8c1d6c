/*
 * Each public function pins one MetricType to its value class and that class's minus, then hands
 * everything to the private extract, so a metric is only ever paired with its own value type. The
 * item list passed in may hold items of other boot cycles, devices and metrics; extract keeps only
 * the matching ones before subtracting. Because every minus clamps at zero, the result never goes
 * negative even when the logged items add up to more than the live value. The mapper holds no
 * state and reads no storage; callers supply the items.
 */
package com.galvemex.health.log.mappers

import com.galvemex.health.MetricType
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLogItem
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime

/**
 * Builds the current-interval item of a metric from a live value. The live value counts from the
 * device's boot, so the items already logged for the same boot cycle are subtracted from it; the
 * interval runs from the end of the last of them (or from the boot) to the time the device last
 * reported.
 */
object CurrentIntervalMapper {
    fun extractCurrentDistanceItem(value: Distance, bootCycle: BootCycle, deviceInfo: DeviceInfo, items: List<HealthLogItem>) =
        extract(MetricType.DISTANCE, value, bootCycle, deviceInfo, items, Distance::minus)

    fun extractCurrentEnergyItem(value: Energy, bootCycle: BootCycle, deviceInfo: DeviceInfo, items: List<HealthLogItem>) =
        extract(MetricType.ENERGY, value, bootCycle, deviceInfo, items, Energy::minus)

    fun extractCurrentStepCountItem(value: StepCount, bootCycle: BootCycle, deviceInfo: DeviceInfo, items: List<HealthLogItem>) =
        extract(MetricType.STEP_COUNT, value, bootCycle, deviceInfo, items, StepCount::minus)

    /**
     * Wearing time is kept under USAGE_TIME, so its logged items are matched by that type.
     */
    fun extractCurrentWearingTimeItem(value: WearingTime, bootCycle: BootCycle, deviceInfo: DeviceInfo, items: List<HealthLogItem>) =
        extract(MetricType.USAGE_TIME, value, bootCycle, deviceInfo, items, WearingTime::minus)

    fun extractCurrentActivityLevelTimeItem(
        value: ActivityLevelTime,
        bootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        items: List<HealthLogItem>,
    ) = extract(MetricType.ACTIVITY_LEVEL_TIME, value, bootCycle, deviceInfo, items, ActivityLevelTime::minus)

    fun extractCurrentAmbientTimeItem(value: AmbientTime, bootCycle: BootCycle, deviceInfo: DeviceInfo, items: List<HealthLogItem>) =
        extract(MetricType.AMBIENT_TIME, value, bootCycle, deviceInfo, items, AmbientTime::minus)

    fun extractCurrentStreamingTimeItem(value: StreamingTime, bootCycle: BootCycle, deviceInfo: DeviceInfo, items: List<HealthLogItem>) =
        extract(MetricType.STREAMING_TIME, value, bootCycle, deviceInfo, items, StreamingTime::minus)

    private inline fun <reified T : HealthValue<T>> extract(
        metricType: MetricType,
        liveValue: T,
        bootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        items: List<HealthLogItem>,
        minus: (T, T) -> T,
    ): HealthLogItem {
        // Matching uses the serial number as deviceId, the same key the new item is written with
        // below.
        val logged = items.filter {
            it.bootCycleId == bootCycle.id && it.deviceId == deviceInfo.serialNumber && it.metricType == metricType
        }
        // Example: boot at 10:00 with 3 h since boot and logged items ending at 11:00 and 12:00
        // give start 12:00 and end 13:00; with no logged items, start is 10:00. A live 900 steps
        // minus logged 300 and 400 leaves 200. The cast is checked because T is reified, so a
        // matching item whose value is not a T throws ClassCastException.
        return HealthLogItem(
            deviceId = deviceInfo.serialNumber,
            bootCycleId = bootCycle.id,
            metricType = metricType,
            start = logged.maxOfOrNull { it.end } ?: bootCycle.startTime,
            end = bootCycle.startTime + bootCycle.timeSinceBoot,
            value = logged.fold(liveValue) { rest, item -> minus(rest, item.value as T) },
        )
    }
}
