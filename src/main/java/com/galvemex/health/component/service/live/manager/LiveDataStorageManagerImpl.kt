/*
 * Persists live health readings from one or more hearing devices into DataStorage, one
 * current-interval item per metric. The public storeLiveValue filters a per-device result map down
 * to successful readings that carry service data. The private overload then runs under a shared
 * mutex: it resolves the device's current boot cycle from storage and dispatches on the concrete
 * HealthValue subtype. Each per-metric helper follows the same fixed order: delete the old
 * measurements for that boot cycle and device, read the remaining log items, build the new item
 * with CurrentIntervalMapper, and save it.
 */
package com.galvemex.health.component.service.live.manager

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.common.isFailure
import com.galvemex.health.component.service.sync.BootCycleUtils
import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.log.mappers.CurrentIntervalMapper
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveServiceData
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.device.HCBatteryChargingState
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientAndStreamingTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.storage.reader.DataStorage
import java.time.Instant
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class LiveDataStorageManagerImpl(private val dataStorage: DataStorage) : LiveDataStorageManager {
    /**
     * Shared by every call on this instance, so only one boot-cycle lookup and delete/read/save
     * sequence runs at a time; concurrent coroutines suspend rather than interleave their writes.
     */
    private val mutex = Mutex()
    /**
     * Devices are handled one after another in map iteration order, each taking the lock
     * separately. For example, with two devices where one result failed, only the other device's
     * value is stored and the failure is skipped silently.
     */
    override suspend fun <T : HealthValue<T>> storeLiveValue(
        resultMap: Map<DeviceInfo, Result<LiveValueInternal<T>>>,
    ) {
        resultMap.forEach { (deviceInfo, result) ->
            if (!result.isFailure()) {
                val liveValueResult = result.success.result
                // Without service data there is no boot cycle id to resolve, so the reading is
                // dropped instead of being stored against an unknown cycle.
                if (liveValueResult.serviceData != null) {
                    storeLiveValue(deviceInfo, liveValueResult.serviceData, liveValueResult.value)
                }
            }
        }
    }

    /**
     * Builds the boot cycle from the device-reported state and routes the value to the matching
     * per-metric writer, all inside the lock.
     */
    private suspend fun <T : HealthValue<T>> storeLiveValue(
        deviceInfo: DeviceInfo,
        serviceData: LiveServiceData,
        liveValue: T,
    ) {
        mutex.withLock {
            val deviceBootCycleState = serviceData.toExtBootCycleState()
            // Looks up the boot cycle by the id the device reported. A null result means storage
            // has no such cycle yet.
            val existingCurrentBootCycle = dataStorage.getBootCycle(serviceData.bootCycleId)
            // An existing cycle is merged with the fresh device state. Otherwise a new one is
            // created stamped with the current wall-clock time. Either way the resulting BootCycle
            // is only passed to the writers below, and nothing here saves it.
            val bootCycle = existingCurrentBootCycle?.let {
                BootCycleUtils.updateCurrentBootCycle(
                    existingCurrentBootCycle,
                    deviceBootCycleState,
                    null,
                )
            } ?: BootCycleUtils.createCurrentBootCycle(
                deviceBootCycleState,
                null,
                Instant.now(),
            )
            // Used as a statement without else, so any HealthValue subtype not listed is ignored
            // and nothing is written for it.
            when (liveValue) {
                is Distance -> storeLiveDistance(deviceInfo, bootCycle, liveValue)
                is Energy -> storeLiveEnergy(deviceInfo, bootCycle, liveValue)
                is StepCount -> storeLiveStepCount(deviceInfo, bootCycle, liveValue)
                is WearingTime -> storeWearingTime(deviceInfo, bootCycle, liveValue)
                is ActivityLevelTime -> storeLiveActivityLevelTime(
                    deviceInfo,
                    bootCycle,
                    liveValue,
                )

                is AmbientTime -> storeLiveAmbientTime(deviceInfo, bootCycle, liveValue)
                is StreamingTime -> storeLiveStreamingTime(deviceInfo, bootCycle, liveValue)
                is AmbientAndStreamingTime -> {
                    // Each half is stored independently. If ambientTime is set and streamingTime
                    // is null, only the AMBIENT_TIME delete/read/save runs, and the existing
                    // streaming item is left untouched.
                    liveValue.ambientTime?.let {
                        storeLiveAmbientTime(deviceInfo, bootCycle, it)
                    }
                    liveValue.streamingTime?.let {
                        storeLiveStreamingTime(deviceInfo, bootCycle, it)
                    }
                }
            }
        }
    }

    /**
     * Replaces the distance item for this boot cycle and device; the other metric writers follow
     * the same order.
     */
    private suspend fun storeLiveDistance(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        distance: Distance,
    ) {
        // Runs before the read and the save so that the old current-interval distance rows for
        // this cycle and device are gone when the mapper's input is fetched and the new item is
        // written.
        dataStorage.deleteCurrentIntervalMeasurementsByType(
            currentBootCycle.id,
            deviceInfo.serialNumber,
            MetricType.DISTANCE,
        )
        // An empty ignore list means no boot cycle is excluded from the items handed to the
        // mapper.
        val items = dataStorage.getHealthLogItems(
            metricType = MetricType.DISTANCE,
            deviceId = deviceInfo.serialNumber,
            currentBootCycleId = currentBootCycle.id,
            ignoreBootCycles = emptyList(),
        )
        // The mapper derives the new item from the live value together with the stored items, so
        // the read above must come first.
        val currentDistanceItem = CurrentIntervalMapper.extractCurrentDistanceItem(
            distance,
            currentBootCycle,
            deviceInfo,
            items,
        )
        dataStorage.saveCurrentIntervalItem(deviceInfo.serialNumber, currentDistanceItem)
    }

    /**
     * Same delete, read, extract and save sequence as distance, keyed on ENERGY.
     */
    private suspend fun storeLiveEnergy(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        energy: Energy,
    ) {
        dataStorage.deleteCurrentIntervalMeasurementsByType(
            currentBootCycle.id,
            deviceInfo.serialNumber,
            MetricType.ENERGY,
        )
        val items = dataStorage.getHealthLogItems(
            metricType = MetricType.ENERGY,
            deviceId = deviceInfo.serialNumber,
            currentBootCycleId = currentBootCycle.id,
            ignoreBootCycles = emptyList(),
        )
        val currentEnergyItem = CurrentIntervalMapper.extractCurrentEnergyItem(
            energy,
            currentBootCycle,
            deviceInfo,
            items,
        )
        dataStorage.saveCurrentIntervalItem(deviceInfo.serialNumber, currentEnergyItem)
    }

    /**
     * Same sequence keyed on STEP_COUNT.
     */
    private suspend fun storeLiveStepCount(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        stepCount: StepCount,
    ) {
        dataStorage.deleteCurrentIntervalMeasurementsByType(
            currentBootCycle.id,
            deviceInfo.serialNumber,
            MetricType.STEP_COUNT,
        )
        val items = dataStorage.getHealthLogItems(
            metricType = MetricType.STEP_COUNT,
            deviceId = deviceInfo.serialNumber,
            currentBootCycleId = currentBootCycle.id,
            ignoreBootCycles = emptyList(),
        )
        val currentStepCountItem = CurrentIntervalMapper.extractCurrentStepCountItem(
            stepCount,
            currentBootCycle,
            deviceInfo,
            items,
        )
        dataStorage.saveCurrentIntervalItem(deviceInfo.serialNumber, currentStepCountItem)
    }

    /**
     * Unlike the other writers, this one keys storage on MetricType.USAGE_TIME, not on a metric
     * named after wearing time.
     */
    private suspend fun storeWearingTime(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        wearingTime: WearingTime,
    ) {
        // Clears measurements through the boot-cycle deletion call scoped to a one-element list
        // holding only the current cycle, rather than through the current-interval deletion the
        // other writers use.
        dataStorage.deleteBootCycleMeasurementsOfType(
            bootCycles = listOf(currentBootCycle.id),
            measurementType = MetricType.USAGE_TIME,
            deviceId = deviceInfo.serialNumber,
        )
        val wearingTimeItems = dataStorage.getHealthLogItems(
            metricType = MetricType.USAGE_TIME,
            deviceId = deviceInfo.serialNumber,
            currentBootCycleId = currentBootCycle.id,
            ignoreBootCycles = emptyList(),
        )
        val currentWearingTimeItem = CurrentIntervalMapper.extractCurrentWearingTimeItem(
            wearingTime,
            currentBootCycle,
            deviceInfo,
            wearingTimeItems,
        )
        dataStorage.saveCurrentIntervalItem(deviceInfo.serialNumber, currentWearingTimeItem)
    }

    /**
     * Same sequence keyed on ACTIVITY_LEVEL_TIME.
     */
    private suspend fun storeLiveActivityLevelTime(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        activityLevelTime: ActivityLevelTime,
    ) {
        dataStorage.deleteCurrentIntervalMeasurementsByType(
            currentBootCycle.id,
            deviceInfo.serialNumber,
            MetricType.ACTIVITY_LEVEL_TIME,
        )
        val items = dataStorage.getHealthLogItems(
            metricType = MetricType.ACTIVITY_LEVEL_TIME,
            deviceId = deviceInfo.serialNumber,
            currentBootCycleId = currentBootCycle.id,
            ignoreBootCycles = emptyList(),
        )
        val currentActivityLevelTimeItem = CurrentIntervalMapper.extractCurrentActivityLevelTimeItem(
            activityLevelTime,
            currentBootCycle,
            deviceInfo,
            items,
        )
        dataStorage.saveCurrentIntervalItem(deviceInfo.serialNumber, currentActivityLevelTimeItem)
    }

    /**
     * Same sequence keyed on AMBIENT_TIME. It is also reached from the combined
     * ambient-and-streaming branch.
     */
    private suspend fun storeLiveAmbientTime(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        ambientTime: AmbientTime,
    ) {
        dataStorage.deleteCurrentIntervalMeasurementsByType(
            currentBootCycle.id,
            deviceInfo.serialNumber,
            MetricType.AMBIENT_TIME,
        )
        val items = dataStorage.getHealthLogItems(
            metricType = MetricType.AMBIENT_TIME,
            deviceId = deviceInfo.serialNumber,
            currentBootCycleId = currentBootCycle.id,
            ignoreBootCycles = emptyList(),
        )
        val currentAmbientTimeItem = CurrentIntervalMapper.extractCurrentAmbientTimeItem(
            ambientTime,
            currentBootCycle,
            deviceInfo,
            items,
        )
        dataStorage.saveCurrentIntervalItem(deviceInfo.serialNumber, currentAmbientTimeItem)
    }

    /**
     * Same sequence keyed on STREAMING_TIME. It is also reached from the combined
     * ambient-and-streaming branch.
     */
    private suspend fun storeLiveStreamingTime(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        streamingTime: StreamingTime,
    ) {
        dataStorage.deleteCurrentIntervalMeasurementsByType(
            currentBootCycle.id,
            deviceInfo.serialNumber,
            MetricType.STREAMING_TIME,
        )
        val items = dataStorage.getHealthLogItems(
            metricType = MetricType.STREAMING_TIME,
            deviceId = deviceInfo.serialNumber,
            currentBootCycleId = currentBootCycle.id,
            ignoreBootCycles = emptyList(),
        )
        val currentStreamingTimeItem = CurrentIntervalMapper.extractCurrentStreamingTimeItem(
            streamingTime,
            currentBootCycle,
            deviceInfo,
            items,
        )
        dataStorage.saveCurrentIntervalItem(deviceInfo.serialNumber, currentStreamingTimeItem)
    }

    // Live data is reported while the device runs on battery, so the state is always discharging.
    private fun LiveServiceData.toExtBootCycleState(): ExtBootCycleState = ExtBootCycleState(
        bootCycleId,
        timeSinceBoot,
        HCBatteryChargingState.DISCHARGING,
    )
}
