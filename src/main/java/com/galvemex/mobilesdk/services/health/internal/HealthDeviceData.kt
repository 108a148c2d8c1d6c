/*
 * The health component's device data over the devices' objects, for its analytics logging. What a
 * device keeps of its health is its usage period: one a boot cycle, numbered by the boot cycle id,
 * with the seconds since that boot (TIME_SINCE_REBOOT) and the time of the boot (UNIX_TIME_OF_BOOT,
 * once the phone told it). A read gives one data set of the current period, consented to by the
 * user's analytics consent (checked before). The periods processed are kept per device and schema
 * while the service lives; they are what the consent service answers.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.communicationtypes.generated.BootCycleId
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.TimeSinceReboot
import com.galvemex.communicationtypes.generated.UnixTimeOfBoot
import com.galvemex.health.cache.DeviceDataManager
import com.galvemex.health.component.service.SchemaConsentService
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.cache.UsagePeriodsData
import com.galvemex.health.model.device.DeviceTableRow
import com.galvemex.health.utils.usagePeriodTimeTableSchemaId
import com.galvemex.health.utils.usagePeriodUnixTimeOfBootTableSchemaId
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectRequest
import com.galvemex.mobilesdk.services.common.PairedDevice
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

internal class HealthDeviceData(private val devices: Set<PairedDevice>) : DeviceDataManager, SchemaConsentService {
    private val processed = ConcurrentHashMap<Pair<String, String>, Int>()

    class Device(override val serialNumber: String) : HCHealthDevice

    override suspend fun readUnprocessedData(
        deviceSerialNumber: String,
        operationType: DeviceDataManager.OperationType,
        maxCountOfRequestedItems: Int,
    ): List<DeviceDataSet> = listOfNotNull(read(deviceSerialNumber))

    override suspend fun skipUnprocessedData(deviceSerialNumber: String, operationType: DeviceDataManager.OperationType) =
        read(deviceSerialNumber) ?: DeviceDataSet(Instant.now(), emptySet())

    override suspend fun setDataAsProcessed(
        deviceSerialNumber: String,
        operationType: DeviceDataManager.OperationType,
        deviceDataSets: List<DeviceDataSet>,
        includeMetaFeatures: Boolean,
    ) = deviceDataSets.forEach { set ->
        mapOf(
            usagePeriodTimeTableSchemaId to set.usagePeriodsData?.usagePeriodsTime,
            usagePeriodUnixTimeOfBootTableSchemaId to set.usagePeriodsData?.usagePeriodsTimeOfBoot,
        ).forEach { (schema, rows) ->
            rows?.maxOfOrNull { it.seqNo }?.let { seqNo -> processed.merge(deviceSerialNumber to schema, seqNo, ::maxOf) }
        }
    }

    override suspend fun getSequenceNumberForSchema(serialNumber: String, schemaId: String): Int? = processed[serialNumber to schemaId]

    /** The current usage period of a connected device; null when it keeps no boot cycle */
    private fun read(serialNumber: String): DeviceDataSet? {
        val core = devices.firstOrNull { it.serialNumber == serialNumber }?.coreDevice
            ?: throw DeviceCommunicationException(HealthError.InternalFailure("$serialNumber is not paired"))
        fun bytes(id: DeviceObjectId): Array<Byte>? {
            val result = core.read(listOf(ObjectRequest(ObjectId(id.objectId), null)))
            return result.responses.firstOrNull()?.content?.content?.toTypedArray()?.takeIf { result.communicationFailureReason == null }
        }
        val period = bytes(DeviceObjectId.BOOT_CYCLE_ID)?.let { BootCycleId.deserializeFrom(it).bootCycleId.toInt() } ?: return null
        val sinceBoot = bytes(DeviceObjectId.TIME_SINCE_REBOOT)?.let { TimeSinceReboot.deserializeFrom(it).secondsSinceReboot }
        val timeOfBoot = bytes(DeviceObjectId.UNIX_TIME_OF_BOOT)?.let { UnixTimeOfBoot.deserializeFrom(it).unixTimeOfBoot.seconds }
        return DeviceDataSet(
            readAt = Instant.now(),
            consentedSchemaIds = setOf(usagePeriodTimeTableSchemaId, usagePeriodUnixTimeOfBootTableSchemaId),
            usagePeriodsData = UsagePeriodsData(
                usagePeriodsTime = sinceBoot?.let { listOf(DeviceTableRow(period, mapOf("secondsSinceBoot" to it))) },
                usagePeriodsTimeOfBoot = timeOfBoot?.let { listOf(DeviceTableRow(period, mapOf("unixTimeOfBoot" to it))) },
            ),
        )
    }
}
