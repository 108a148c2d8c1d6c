/*
 * The health library's storage over the SDK database: the devices' boot cycles, their logged
 * health items and the items of the interval still being logged (current), and the state of each
 * device's last sync. A value is kept as text by its metric: a count, or milliseconds (the three
 * activity levels comma-separated).
 */
package com.galvemex.mobilesdk.services.health.internal

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.galvemex.health.MetricType
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.device.HCBatteryChargingState
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.CurrentIntervalMeasurements
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLogItem
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.storage.reader.DataStorage
import java.time.Duration
import java.time.Instant

/**
 * Implements the health library's DataStorage with direct SQL over three tables. health_boot_cycle
 * holds boot cycles. health_log_item holds logged items with current = 0 and items of the
 * still-open interval with current = 1. health_sync_state holds the sync state. Every write is
 * keyed by the device's serial number, and every call runs synchronously on the caller's thread.
 */
internal class HealthDataStorage(private val db: SQLiteDatabase) : DataStorage {
    /**
     * Looks a boot cycle up by its id alone and answers null when no row matches. The charging
     * state is restored from its stored enum name, so an unknown name makes valueOf throw.
     */
    override suspend fun getBootCycle(bootCycleId: Int): BootCycle? = db.rawQuery(
        "SELECT id, start_time, time_since_boot, charging_state FROM health_boot_cycle WHERE id = ?",
        arrayOf(bootCycleId.toString()),
    ).use { c ->
        if (!c.moveToFirst()) null
        else BootCycle(c.getInt(0), Instant.ofEpochMilli(c.getLong(1)), Duration.ofMillis(c.getLong(2)), HCBatteryChargingState.valueOf(c.getString(3)))
    }

    /**
     * Removes only the current items (current = 1) of this metric, boot cycle and device. Logged
     * items stay.
     */
    override suspend fun deleteCurrentIntervalMeasurementsByType(bootCycleId: Int, deviceId: String, metricType: MetricType) {
        db.delete("health_log_item", "boot_cycle_id = ? AND device_id = ? AND metric = ? AND current = 1", arrayOf(bootCycleId.toString(), deviceId, metricType.name))
    }

    override suspend fun deleteBootCycleMeasurementsOfType(bootCycles: List<Int>, measurementType: MetricType, deviceId: String) {
        // Runs one delete per boot cycle, and each delete matches logged and current items alike.
        // An empty list deletes nothing.
        bootCycles.forEach {
            db.delete("health_log_item", "boot_cycle_id = ? AND device_id = ? AND metric = ?", arrayOf(it.toString(), deviceId, measurementType.name))
        }
    }

    /**
     * The query returns all logged items plus every item of the current boot cycle. The ignore
     * list is then applied in memory. Example: with current cycle 3 and ignore [2], rows (cycle 2,
     * logged), (cycle 2, current), (cycle 3, current) reduce to the cycle 3 item only.
     */
    override suspend fun getHealthLogItems(
        metricType: MetricType,
        deviceId: String,
        currentBootCycleId: Int,
        ignoreBootCycles: List<Int>,
    ): List<HealthLogItem> = items(
        "metric = ? AND device_id = ? AND (current = 0 OR boot_cycle_id = ?)",
        arrayOf(metricType.name, deviceId, currentBootCycleId.toString()),
    ).filter { it.bootCycleId !in ignoreBootCycles }

    /** All items of a metric for the device, logged and current, in the order of their start */
    fun getAllItems(metricType: MetricType, deviceId: String) = items("metric = ? AND device_id = ?", arrayOf(metricType.name, deviceId))

    /**
     * The item is stored under the given device id, whatever id it carried. Earlier current items
     * are not removed here, unlike in setCurrentInterval, so current items can accumulate.
     */
    override suspend fun saveCurrentIntervalItem(deviceId: String, item: HealthLogItem) = insert(item.copy(deviceId = deviceId), current = true)

    override fun replaceBootCyclesSync(deviceInfo: DeviceInfo, bootCycles: List<BootCycle>) {
        // Replaces the device's boot cycles wholesale: its rows are deleted first, so an empty
        // list leaves the device with none.
        db.delete("health_boot_cycle", "device_id = ?", arrayOf(deviceInfo.serialNumber))
        bootCycles.forEach {
            // insertOrThrow throws SQLException when a row cannot be inserted.
            db.insertOrThrow(
                "health_boot_cycle",
                null,
                ContentValues().apply {
                    put("device_id", deviceInfo.serialNumber)
                    put("id", it.id)
                    // Instants are stored as epoch milliseconds and durations as milliseconds,
                    // which is what getBootCycle reads back.
                    put("start_time", it.startTime.toEpochMilli())
                    put("time_since_boot", it.timeSinceBoot.toMillis())
                    // The state is stored by name so that getBootCycle can restore it with
                    // valueOf.
                    put("charging_state", it.chargingState.name)
                },
            )
        }
    }

    /**
     * Each item becomes a logged row (current = 0) under the device's serial number. Rows are only
     * appended, so appending the same logs twice stores them twice.
     */
    override suspend fun appendHealthLogs(deviceInfo: DeviceInfo, records: HealthLogs) =
        records.items.forEach { insert(it.copy(deviceId = deviceInfo.serialNumber), current = false) }

    /**
     * Only last_sync is set; any sequence numbers already in the device's row keep their values.
     */
    override suspend fun setLastSyncDate(deviceInfo: DeviceInfo, lastSyncDate: Instant) =
        upsertSyncState(deviceInfo, ContentValues().apply { put("last_sync", lastSyncDate.toEpochMilli()) })

    /**
     * Both sequence numbers are written together into the device's sync-state row.
     */
    override suspend fun updateLastRecordId(deviceInfo: DeviceInfo, healthLogsLastSeqNumber: Int, diagnosticsLogsLastSeqNumber: Int) =
        upsertSyncState(
            deviceInfo,
            ContentValues().apply {
                put("health_logs_seq", healthLogsLastSeqNumber)
                put("diagnostics_logs_seq", diagnosticsLogsLastSeqNumber)
            },
        )

    /** The current interval replaces the device's earlier current items */
    override suspend fun setCurrentInterval(deviceInfo: DeviceInfo, currentIntervalMeasurements: CurrentIntervalMeasurements) {
        // The delete covers every metric and boot cycle of the device. A metric absent from the
        // new measurements therefore loses its current items too.
        db.delete("health_log_item", "device_id = ? AND current = 1", arrayOf(deviceInfo.serialNumber))
        currentIntervalMeasurements.items.forEach { insert(it.copy(deviceId = deviceInfo.serialNumber), current = true) }
    }

    private fun upsertSyncState(deviceInfo: DeviceInfo, values: ContentValues) {
        // First makes sure a row exists by inserting one with only device_id, which is ignored if
        // it conflicts. The update then sets just the given columns, so other columns keep their
        // values. Example: setLastSyncDate followed by updateLastRecordId leaves last_sync and
        // both sequence numbers set.
        db.insertWithOnConflict("health_sync_state", null, ContentValues().apply { put("device_id", deviceInfo.serialNumber) }, SQLiteDatabase.CONFLICT_IGNORE)
        db.update("health_sync_state", values, "device_id = ?", arrayOf(deviceInfo.serialNumber))
    }

    /**
     * Shared by the three item writers. The caller has already copied the target serial number
     * into the item.
     */
    private fun insert(item: HealthLogItem, current: Boolean) {
        db.insertOrThrow(
            "health_log_item",
            null,
            ContentValues().apply {
                put("device_id", item.deviceId)
                put("boot_cycle_id", item.bootCycleId)
                put("metric", item.metricType.name)
                put("start_time", item.start.toEpochMilli())
                put("end_time", item.end.toEpochMilli())
                // Stores the value as text by its type; encode throws before the insert for a type
                // it does not store.
                put("value", encode(item.value))
                // SQLite stores the Boolean as 1 or 0, which the current = 1 and current = 0
                // selections match.
                put("current", current)
            },
        )
    }

    /**
     * The shared reader: rows come ordered by start_time, with ties broken by id. toList runs
     * inside use, so the whole cursor is read before it is closed. A lazy sequence returned past
     * use would read a closed cursor.
     */
    private fun items(selection: String, args: Array<String>): List<HealthLogItem> = db.query(
        "health_log_item",
        arrayOf("device_id", "boot_cycle_id", "metric", "start_time", "end_time", "value"),
        selection,
        args,
        null,
        null,
        "start_time, id",
    ).use { c ->
        generateSequence { if (c.moveToNext()) c else null }.map {
            // The metric column decides how the value text is decoded; an unknown name makes
            // valueOf throw.
            val metric = MetricType.valueOf(c.getString(2))
            HealthLogItem(c.getString(0), c.getInt(1), metric, Instant.ofEpochMilli(c.getLong(3)), Instant.ofEpochMilli(c.getLong(4)), decode(metric, c.getString(5)))
        }.toList()
    }

    /**
     * The inverse of decode. Counts are written as plain numbers and durations in milliseconds.
     * Activity levels are written as low, moderate and high in that order, comma-separated.
     * Example: low 90 s, moderate 30 s, high 0 gives "90000,30000,0".
     */
    private fun encode(value: HealthValue<*>): String = when (value) {
        is Distance -> value.meters.toString()
        is Energy -> value.kilocalories.toString()
        is StepCount -> value.steps.toString()
        is WearingTime -> value.duration.toMillis().toString()
        is AmbientTime -> value.duration.toMillis().toString()
        is StreamingTime -> value.duration.toMillis().toString()
        is ActivityLevelTime -> listOf(value.low, value.moderate, value.high).joinToString(",") { it.toMillis().toString() }
        else -> throw IllegalArgumentException("${value::class.simpleName} is not stored as an item")
    }

    /**
     * This when has no else branch, so every MetricType value needs a branch here. Malformed text
     * makes toLong throw NumberFormatException.
     */
    private fun decode(metric: MetricType, text: String): HealthValue<*> = when (metric) {
        MetricType.DISTANCE -> Distance(text.toLong())
        MetricType.ENERGY -> Energy(text.toLong())
        MetricType.STEP_COUNT -> StepCount(text.toLong())
        // USAGE_TIME items read back as WearingTime, the type encode writes as milliseconds.
        MetricType.USAGE_TIME -> WearingTime(Duration.ofMillis(text.toLong()))
        MetricType.AMBIENT_TIME -> AmbientTime(Duration.ofMillis(text.toLong()))
        MetricType.STREAMING_TIME -> StreamingTime(Duration.ofMillis(text.toLong()))
        // The first three parts are destructured as low, moderate and high: "90000,30000,0" gives
        // 90 s, 30 s and 0. Fewer than three parts throws, and extra parts are ignored.
        MetricType.ACTIVITY_LEVEL_TIME -> text.split(",").map { Duration.ofMillis(it.toLong()) }.let { (low, moderate, high) -> ActivityLevelTime(low, moderate, high) }
    }
}
