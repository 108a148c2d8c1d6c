/*
 * Every table method hands its chunk to the private map together with the schema id constant for
 * that table, so the schema named in a payload depends only on which method the caller picks. The
 * health profile takes a separate path: no capture time, no rows array, a nested profile object,
 * and null instead of a payload when there is no profile. No state is held, so one instance serves
 * any number of calls in any order. Keys come out in insertion order because the JSON builder
 * keeps it, and columns follow the iteration order of the caller's map.
 */
package com.galvemex.health.datalogging

import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.model.cache.HealthProfile
import com.galvemex.health.model.device.DeviceTableRow
import com.galvemex.health.utils.chargingPeriodTimeTableSchemaId
import com.galvemex.health.utils.healthProfileSchemaId
import com.galvemex.health.utils.heartRateMeasurementsTableSchemaId
import com.galvemex.health.utils.heartRateMeasurementsTemperatureTableSchemaId
import com.galvemex.health.utils.intervalLoggingActivityTimeTableSchemaId
import com.galvemex.health.utils.intervalLoggingAmbientClassificationTableSchemaId
import com.galvemex.health.utils.intervalLoggingEnergyExpenditureTableSchemaId
import com.galvemex.health.utils.intervalLoggingRunningDistanceTableSchemaId
import com.galvemex.health.utils.intervalLoggingStepCountTableSchemaId
import com.galvemex.health.utils.intervalLoggingStreamingTimeTableSchemaId
import com.galvemex.health.utils.intervalLoggingTimeTableSchemaId
import com.galvemex.health.utils.intervalLoggingWalkingDistanceTableSchemaId
import com.galvemex.health.utils.usagePeriodDoubleTapTableSchemaId
import com.galvemex.health.utils.usagePeriodExerciseMinutesTableSchemaId
import com.galvemex.health.utils.usagePeriodTimeTableSchemaId
import com.galvemex.health.utils.usagePeriodUnixTimeOfBootTableSchemaId
import java.time.OffsetDateTime
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Turns device tables into analytics payloads: one JSON object naming the schema, the device's
 * serial number and the capture time, with the rows (sequence number and columns) in order.
 */
class SchemaMapper {
    /** Null when there is no profile to log. */
    fun mapHealthProfileAsString(device: HCHealthDevice, healthProfile: HealthProfile?): String? =
        healthProfile?.let { profile ->
            buildJsonObject {
                // Schema id and serial number are put before the profile, so they lead the output.
                put("schemaId", healthProfileSchemaId)
                put("deviceSerialNumber", device.serialNumber)
                // Profile values sit in their own nested object, so a profile value named schemaId
                // or deviceSerialNumber cannot replace the top-level keys.
                putJsonObject("profile") { putColumns(profile.values) }
            }.toString()
        }

    /**
     * An empty chunk is not rejected: it yields a payload whose rows array is empty.
     */
    fun mapChargingPeriodsPayloadAsString(device: HCHealthDevice, capturedAt: OffsetDateTime, chargingDataChunk: List<DeviceTableRow>) =
        map(chargingPeriodTimeTableSchemaId, device, capturedAt, chargingDataChunk)

    /**
     * The four usage-period methods differ only in schema id; chunks pass through unchanged, so
     * rows keep the caller's order.
     */
    fun mapUsagePeriodsTimePayloadAsString(device: HCHealthDevice, capturedAt: OffsetDateTime, usagePeriodsTimeChunk: List<DeviceTableRow>) =
        map(usagePeriodTimeTableSchemaId, device, capturedAt, usagePeriodsTimeChunk)

    fun mapUsagePeriodsTimeOfBootPayloadAsString(
        device: HCHealthDevice,
        capturedAt: OffsetDateTime,
        usagePeriodsTimeOfBootChunk: List<DeviceTableRow>,
    ) = map(usagePeriodUnixTimeOfBootTableSchemaId, device, capturedAt, usagePeriodsTimeOfBootChunk)

    fun mapUsagePeriodsDoubleTapStatsPayloadAsString(
        device: HCHealthDevice,
        capturedAt: OffsetDateTime,
        usagePeriodsDoubleTapStatsChunk: List<DeviceTableRow>,
    ) = map(usagePeriodDoubleTapTableSchemaId, device, capturedAt, usagePeriodsDoubleTapStatsChunk)

    fun mapUsagePeriodsExerciseMinutesPayloadAsString(
        device: HCHealthDevice,
        capturedAt: OffsetDateTime,
        usagePeriodsExerciseMinutesChunk: List<DeviceTableRow>,
    ) = map(usagePeriodExerciseMinutesTableSchemaId, device, capturedAt, usagePeriodsExerciseMinutesChunk)

    /**
     * Eight interval-logging methods follow, one per table: time, steps, walking and running
     * distance, streaming, activity, ambient and energy.
     */
    fun mapIntervalLoggingTimePayloadAsString(device: HCHealthDevice, capturedAt: OffsetDateTime, timeChunk: List<DeviceTableRow>) =
        map(intervalLoggingTimeTableSchemaId, device, capturedAt, timeChunk)

    fun mapIntervalLoggingStepCountPayloadAsString(device: HCHealthDevice, capturedAt: OffsetDateTime, stepCountChunk: List<DeviceTableRow>) =
        map(intervalLoggingStepCountTableSchemaId, device, capturedAt, stepCountChunk)

    fun mapIntervalLoggingWalkingDistancePayloadAsString(
        device: HCHealthDevice,
        capturedAt: OffsetDateTime,
        walkingDistanceChunk: List<DeviceTableRow>,
    ) = map(intervalLoggingWalkingDistanceTableSchemaId, device, capturedAt, walkingDistanceChunk)

    fun mapIntervalLoggingRunningDistancePayloadAsString(
        device: HCHealthDevice,
        capturedAt: OffsetDateTime,
        runningDistanceChunk: List<DeviceTableRow>,
    ) = map(intervalLoggingRunningDistanceTableSchemaId, device, capturedAt, runningDistanceChunk)

    fun mapIntervalLoggingStreamingTimePayloadAsString(
        device: HCHealthDevice,
        capturedAt: OffsetDateTime,
        streamingTimeChunk: List<DeviceTableRow>,
    ) = map(intervalLoggingStreamingTimeTableSchemaId, device, capturedAt, streamingTimeChunk)

    fun mapIntervalLoggingActivityTimePayloadAsString(device: HCHealthDevice, capturedAt: OffsetDateTime, activityTime: List<DeviceTableRow>) =
        map(intervalLoggingActivityTimeTableSchemaId, device, capturedAt, activityTime)

    /**
     * For ambient, energy and temperature the schema constant's name does not match the method
     * name, so pair each table with its constant rather than by name.
     */
    fun mapIntervalLoggingAmbientTimePayloadAsString(device: HCHealthDevice, capturedAt: OffsetDateTime, ambientTime: List<DeviceTableRow>) =
        map(intervalLoggingAmbientClassificationTableSchemaId, device, capturedAt, ambientTime)

    fun mapIntervalLoggingEnergyPayloadAsString(
        device: HCHealthDevice,
        capturedAt: OffsetDateTime,
        energyExpenditureChunk: List<DeviceTableRow>,
    ) = map(intervalLoggingEnergyExpenditureTableSchemaId, device, capturedAt, energyExpenditureChunk)

    /**
     * Heart rate and temperature rows come from the same heart rate log data but go out as two
     * payloads under two schema ids.
     */
    fun mapHeartRatePayloadAsString(device: HCHealthDevice, capturedAt: OffsetDateTime, heartRateChunk: List<DeviceTableRow>) =
        map(heartRateMeasurementsTableSchemaId, device, capturedAt, heartRateChunk)

    fun mapTemperaturePayloadAsString(device: HCHealthDevice, capturedAt: OffsetDateTime, temperatureChunk: List<DeviceTableRow>) =
        map(heartRateMeasurementsTemperatureTableSchemaId, device, capturedAt, temperatureChunk)

    /**
     * capturedAt is written with OffsetDateTime.toString, ISO-8601 text that keeps the offset, so
     * the capture time's local offset reaches the receiver.
     */
    private fun map(schemaId: String, device: HCHealthDevice, capturedAt: OffsetDateTime, rows: List<DeviceTableRow>): String =
        buildJsonObject {
            put("schemaId", schemaId)
            put("deviceSerialNumber", device.serialNumber)
            put("capturedAt", capturedAt.toString())
            // Rows are written in list order, not sorted or deduplicated, so two rows sharing a
            // seqNo both appear.
            putJsonArray("rows") {
                rows.forEach { row ->
                    addJsonObject {
                        // Each row becomes one flat object: seqNo, then one key per column.
                        put("seqNo", row.seqNo)
                        putColumns(row.columns)
                    }
                }
            }
        }.toString()

    /**
     * The number's own toString becomes the JSON literal, so 5L is written 5 and 5.0 is written
     * 5.0.
     */
    private fun JsonObjectBuilder.putColumns(columns: Map<String, Number>) = columns.forEach { (name, value) -> put(name, value) }
}
