/*
 * Implements DataStorage in memory for the health tests. Boot cycles are looked up in a map, and
 * health log items are kept in two lists, logged and current. Each write method records its name
 * in calls before doing anything else. Setting failOn to a recorded name makes that method throw
 * IllegalStateException after recording, so tests can check which writes ran and in what order,
 * including the failing one. Reads are not recorded.
 */
package com.galvemex.health

import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.CurrentIntervalMeasurements
import com.galvemex.health.model.log.HealthLogItem
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.storage.reader.DataStorage
import java.time.Instant

/** In-memory DataStorage for the tests: keeps boot cycles and items, and records the writes in [calls]. */
class FakeDataStorage : DataStorage {
    val calls = mutableListOf<String>()
    val bootCycles = mutableMapOf<Int, BootCycle>()
    val logged = mutableListOf<HealthLogItem>()
    val current = mutableListOf<HealthLogItem>()
    /**
     * Compared with the exact recorded string, so for updateLastRecordId the value must include
     * both numbers.
     */
    var failOn: String? = null

    private fun call(name: String) {
        calls += name
        // Because the name is recorded before the throw, a failing call still appears in calls.
        if (name == failOn) throw IllegalStateException("$name failed")
    }

    override suspend fun getBootCycle(bootCycleId: Int) = bootCycles[bootCycleId]

    override suspend fun deleteCurrentIntervalMeasurementsByType(bootCycleId: Int, deviceId: String, metricType: MetricType) {
        call("deleteCurrentIntervalMeasurementsByType")
        // Only items in current are removed; logged items of the same boot cycle stay.
        current.removeAll { it.bootCycleId == bootCycleId && it.deviceId == deviceId && it.metricType == metricType }
    }

    override suspend fun deleteBootCycleMeasurementsOfType(bootCycles: List<Int>, measurementType: MetricType, deviceId: String) {
        call("deleteBootCycleMeasurementsOfType")
        // Removes matching items from both lists for every boot cycle in the given list.
        listOf(logged, current).forEach { items ->
            items.removeAll { it.bootCycleId in bootCycles && it.deviceId == deviceId && it.metricType == measurementType }
        }
    }

    /**
     * Takes all logged items plus only the current items of the current boot cycle, then filters
     * by type, device and ignored boot cycles, so ignoring the current boot cycle also drops its
     * current items.
     */
    override suspend fun getHealthLogItems(metricType: MetricType, deviceId: String, currentBootCycleId: Int, ignoreBootCycles: List<Int>) =
        (logged + current.filter { it.bootCycleId == currentBootCycleId })
            .filter { it.metricType == metricType && it.deviceId == deviceId && it.bootCycleId !in ignoreBootCycles }

    override suspend fun saveCurrentIntervalItem(deviceId: String, item: HealthLogItem) {
        call("saveCurrentIntervalItem")
        current += item
    }

    /**
     * These writes change no stored state; they are only recorded and can be made to fail through
     * failOn.
     */
    override fun replaceBootCyclesSync(deviceInfo: DeviceInfo, bootCycles: List<BootCycle>) = call("replaceBootCyclesSync")

    override suspend fun appendHealthLogs(deviceInfo: DeviceInfo, records: HealthLogs) = call("appendHealthLogs")

    override suspend fun setLastSyncDate(deviceInfo: DeviceInfo, lastSyncDate: Instant) = call("setLastSyncDate")

    override suspend fun updateLastRecordId(deviceInfo: DeviceInfo, healthLogsLastSeqNumber: Int, diagnosticsLogsLastSeqNumber: Int) =
        call("updateLastRecordId $healthLogsLastSeqNumber $diagnosticsLogsLastSeqNumber")

    override suspend fun setCurrentInterval(deviceInfo: DeviceInfo, currentIntervalMeasurements: CurrentIntervalMeasurements) =
        call("setCurrentInterval")
}
