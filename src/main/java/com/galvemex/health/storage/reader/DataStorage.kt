package com.galvemex.health.storage.reader

import com.galvemex.health.MetricType
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.CurrentIntervalMeasurements
import com.galvemex.health.model.log.HealthLogItem
import com.galvemex.health.model.log.HealthLogs
import java.time.Instant

/**
 * Persistent store of the devices' boot cycles, logged health items, current-interval items and
 * synchronisation state.
 */
interface DataStorage {
    suspend fun getBootCycle(bootCycleId: Int): BootCycle?

    /** Deletes the current-interval items of [metricType] for the boot cycle and device. */
    suspend fun deleteCurrentIntervalMeasurementsByType(bootCycleId: Int, deviceId: String, metricType: MetricType)

    /** Deletes every item, logged or current, of [measurementType] for the boot cycles and device. */
    suspend fun deleteBootCycleMeasurementsOfType(bootCycles: List<Int>, measurementType: MetricType, deviceId: String)

    /**
     * The logged items of [metricType] for the device, with the current-interval items of
     * [currentBootCycleId], leaving out the boot cycles in [ignoreBootCycles].
     */
    suspend fun getHealthLogItems(
        metricType: MetricType,
        deviceId: String,
        currentBootCycleId: Int,
        ignoreBootCycles: List<Int>,
    ): List<HealthLogItem>

    suspend fun saveCurrentIntervalItem(deviceId: String, item: HealthLogItem)

    fun replaceBootCyclesSync(deviceInfo: DeviceInfo, bootCycles: List<BootCycle>)

    suspend fun appendHealthLogs(deviceInfo: DeviceInfo, records: HealthLogs)

    suspend fun setLastSyncDate(deviceInfo: DeviceInfo, lastSyncDate: Instant)

    suspend fun updateLastRecordId(deviceInfo: DeviceInfo, healthLogsLastSeqNumber: Int, diagnosticsLogsLastSeqNumber: Int)

    suspend fun setCurrentInterval(deviceInfo: DeviceInfo, currentIntervalMeasurements: CurrentIntervalMeasurements)
}
