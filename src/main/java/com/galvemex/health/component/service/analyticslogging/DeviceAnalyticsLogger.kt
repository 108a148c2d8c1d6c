/*
 * Reads the device data that has not yet been processed for the logging operation, turns each
 * consented table into payloads and hands them to the analytics logger. After all payloads are
 * sent, the same data sets are marked as processed in the cache. Control runs from
 * executeDataLogging, which checks its arguments and turns any failure into a HealthError, into
 * execute, which reads the unprocessed sets and walks them one by one. handleDataSet then sends
 * each set through the health profile, charging, usage-period, interval-logging and heart-rate
 * handlers, in that fixed order. For every table, a handler drops rows at or below the sequence
 * number that the consent service keeps for that table's schema, splits what is left into chunks
 * of at most maxPayloadSize rows, and logs one payload per chunk.
 */
package com.galvemex.health.component.service.analyticslogging

import com.galvemex.health.analytics.HealthAnalyticsLogger
import com.galvemex.health.cache.DeviceDataManager
import com.galvemex.health.component.HealthDeviceRequestSize
import com.galvemex.health.component.exception.ConsentIsNotGrantedException
import com.galvemex.health.component.service.SchemaConsentService
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.datalogging.SchemaMapper
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.extensions.asDebugMessages
import com.galvemex.health.extensions.hasChargingPeriodTimeTableConsent
import com.galvemex.health.extensions.hasHealthProfileConsent
import com.galvemex.health.extensions.hasHeartRateMeasurementsTableConsent
import com.galvemex.health.extensions.hasHeartRateMeasurementsTemperatureTableConsent
import com.galvemex.health.extensions.hasIntervalLoggingActivityTimeTableConsent
import com.galvemex.health.extensions.hasIntervalLoggingAmbientClassificationTableConsent
import com.galvemex.health.extensions.hasIntervalLoggingEnergyExpenditureTableConsent
import com.galvemex.health.extensions.hasIntervalLoggingRunningDistanceTableConsent
import com.galvemex.health.extensions.hasIntervalLoggingStepCountTableConsent
import com.galvemex.health.extensions.hasIntervalLoggingStreamingTimeTableConsent
import com.galvemex.health.extensions.hasIntervalLoggingTimeTableConsent
import com.galvemex.health.extensions.hasIntervalLoggingWalkingDistanceTableConsent
import com.galvemex.health.extensions.hasUsagePeriodDoubleTapTableConsent
import com.galvemex.health.extensions.hasUsagePeriodExerciseMinutesTableConsent
import com.galvemex.health.extensions.hasUsagePeriodTimeTableConsent
import com.galvemex.health.extensions.hasUsagePeriodUnixTimeOfBootTableConsent
import com.galvemex.health.logger.logD
import com.galvemex.health.logger.logW
import com.galvemex.health.logger.debugging.DebugMessage
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.cache.describe
import com.galvemex.health.model.device.Sequential
import com.galvemex.health.utils.chargingPeriodTimeTableSchemaId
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
import java.time.ZoneId

/**
 * Holds no state of its own: the cache manager, consent service and analytics logger are shared
 * collaborators. The payload mapper is a default instance unless one is passed in.
 */
internal class DeviceAnalyticsLogger(
    private val deviceDataManager: DeviceDataManager,
    private val schemasConsentService: SchemaConsentService,
    private val healthAnalyticsLogger: HealthAnalyticsLogger,
    private val payloadMapper: SchemaMapper = SchemaMapper()
) {
    /**
     * Synchronize data from device DataElements partition with cache and log measured data to endpoint
     * [device] to synchronize.
     * [maxPayloadSize] maximum count of measured data items that will be logged to endpoint per payload.
     * [maxRequestSize] maximum count of measured data items that will be read per request.
     */
    suspend fun executeDataLogging(
        device: HCHealthDevice,
        maxPayloadSize: Int,
        maxRequestSize: Int
    ): HealthError? {
        // chunked(size) in the Kotlin standard library throws IllegalArgumentException for a size
        // of zero or less. Rejecting such a size here returns a clear OutOfRange error before any
        // data is read.
        if (maxPayloadSize < 1) {
            return HealthError.InvalidArgument(
                HealthError.InvalidArgumentReason.OutOfRange(
                    "Max count of logged items should be equal or greater then 1"
                )
            )
        }

        // The request size is passed to readUnprocessedData as the read limit. A value outside
        // HealthDeviceRequestSize.allowedRange is refused before any device or cache access.
        if (!HealthDeviceRequestSize.allowedRange.contains(maxRequestSize)) {
            return HealthError.InvalidArgument(
                HealthError.InvalidArgumentReason.OutOfRange(
                    "Max count of requested items should be in ${HealthDeviceRequestSize.allowedRange} range"
                )
            )
        }

        // Any Throwable from reading, mapping, logging or marking the data ends up here. It is
        // logged and mapped to a HealthError, so callers get a return value instead of an
        // exception.
        try {
            execute(device, maxPayloadSize, maxRequestSize)
        } catch (throwable: Throwable) {

            // The exception's debug messages are spread between an opening and a closing quote, so
            // the reason shows up as one quoted string in the warning.
            logW(
                "DeviceAnalyticsLogger",
                DebugMessage.publicMessage("[LOGGING] Data logging failed! Reason: \""),
                *throwable.asDebugMessages(),
                DebugMessage.publicMessage("\"")
            )

            // A device communication failure keeps its own HealthError, and missing consent
            // becomes LoggingDisabled. UnsupportedOperationException becomes an unsupported
            // request, and anything else becomes InternalFailure carrying the message, or an empty
            // string when there is none.
            return when (throwable) {
                is DeviceCommunicationException -> throwable.healthError
                is ConsentIsNotGrantedException -> HealthError.AnalyticsLoggingFailure(
                    HealthError.AnalyticsLoggingFailureReason.LoggingDisabled
                )

                is UnsupportedOperationException -> HealthError.InvalidRequest(HealthError.InvalidRequestReason.Unsupported)
                else -> HealthError.InternalFailure(throwable.message ?: "")
            }
        }

        // A null result means every data set was logged and marked as processed, or that there was
        // nothing to log.
        return null
    }

    /**
     * Skips the unprocessed LOGGING data of the device and marks the returned data set as processed.
     * [serialNumber] serial number of device to synchronize.
     */
    suspend fun syncSeqNumbersAndSetAsCurrent(serialNumber: String): HealthError? {
        // Used to move the logging position forward without sending anything: unprocessed data is
        // skipped, and the data set returned by the skip is recorded as processed.
        try {
            // The returned data set marks where the skip ended. It is the only set passed to
            // setDataAsProcessed below.
            val sequenceNumberSource = deviceDataManager.skipUnprocessedData(
                deviceSerialNumber = serialNumber,
                operationType = DeviceDataManager.OperationType.LOGGING
            )
            // includeMetaFeatures is true here but false in execute, so only this skip path asks
            // the cache to include meta features when it records the processed position.
            deviceDataManager.setDataAsProcessed(
                deviceSerialNumber = serialNumber,
                operationType = DeviceDataManager.OperationType.LOGGING,
                deviceDataSets = listOf(sequenceNumberSource),
                includeMetaFeatures = true
            )
        } catch (e: Exception) {
            // Unlike executeDataLogging, an UnsupportedOperationException here counts as success
            // and returns null. Any other non-device exception becomes InternalFailure with
            // e.message.toString(), which is the text "null" when there is no message.
            return when (e) {
                is DeviceCommunicationException -> e.healthError
                is UnsupportedOperationException -> null
                else -> HealthError.InternalFailure(message = e.message.toString())
            }
        }

        return null
    }

    /**
     * Synchronize data from device DataElements partition with cache.
     * @param hcDevice to synchronize
     * @param maxCountOfLoggedItems maximum count of measured data items that will be logged to endpoint per payload.
     * @param maxCountOfRequestedItems maximum count of measured data items that will be read per request.
     */
    private suspend fun execute(
        hcDevice: HCHealthDevice,
        maxCountOfLoggedItems: Int,
        maxCountOfRequestedItems: Int
    ) {
        // Reads at most maxCountOfRequestedItems items of logging data for this device. The result
        // is a list of data sets, each with its own read time.
        val deviceDataSets = deviceDataManager.readUnprocessedData(
            deviceSerialNumber = hcDevice.serialNumber,
            operationType = DeviceDataManager.OperationType.LOGGING,
            maxCountOfRequestedItems = maxCountOfRequestedItems
        )

        // describe() summarises the data sets in the debug log before any payload is sent.
        logD(
            "DeviceAnalyticsLogger",
            DebugMessage.publicMessage(
                "Start processing data for LOGGING operation:\n${
                    deviceDataSets.describe()
                }..."
            )
        )

        // With nothing to read, the method returns early and setDataAsProcessed is not called, so
        // the cache is left untouched.
        if (deviceDataSets.isEmpty()) {
            logD(
                "DeviceAnalyticsLogger",
                DebugMessage.publicMessage(
                    "Terminating data processing for LOGGING operation is terminated. No data found"
                )
            )
            return
        }

        // Data sets are handled one after another in list order. If any handler throws, the loop
        // stops and the marking below is skipped. The whole batch then stays unprocessed and is
        // returned again by the next readUnprocessedData call.
        deviceDataSets.forEach { deviceDataSet ->
            handleDataSet(
                dataSet = deviceDataSet,
                hcDevice = hcDevice,
                maxCountOfLoggedItems = maxCountOfLoggedItems
            )
        }

        // Runs only after every data set has been logged without an exception, so the cache
        // position moves only past data whose payloads were all handed to the logger.
        deviceDataManager.setDataAsProcessed(
            hcDevice.serialNumber, DeviceDataManager.OperationType.LOGGING, deviceDataSets, false
        )

        logD(
            "DeviceAnalyticsLogger",
            DebugMessage.publicMessage("Data processing for LOGGING operation is completed.")
        )
    }

    /**
     * Sends one data set through the five handlers in a fixed order. Each handler reads a
     * different part of the set and checks its own consent, so a missing part or missing consent
     * in one handler does not affect the others.
     */
    private suspend fun handleDataSet(
        dataSet: DeviceDataSet,
        hcDevice: HCHealthDevice,
        maxCountOfLoggedItems: Int
    ) {
        // readAt is turned into an offset date-time in the system default zone; for example,
        // 10:00Z on a device in a +02:00 zone becomes 12:00+02:00. The same capturedAt value is
        // used for every payload built from this data set.
        val dataSetSnapshotDateTime =
            OffsetDateTime.ofInstant(dataSet.readAt, ZoneId.systemDefault())

        // The health profile is neither filtered by sequence number nor chunked. It yields at most
        // one payload per data set.
        handleHealthProfileLogging(
            dataSet = dataSet,
            hcDevice = hcDevice,
        )

        handleChargingPeriodsLogging(
            dataSet = dataSet,
            hcDevice = hcDevice,
            capturedAt = dataSetSnapshotDateTime,
            maxPayloadSize = maxCountOfLoggedItems
        )

        handleUsagePeriodsLogging(
            dataSet = dataSet,
            hcDevice = hcDevice,
            capturedAt = dataSetSnapshotDateTime,
            maxPayloadSize = maxCountOfLoggedItems
        )

        handleIntervalLogging(
            dataSet = dataSet,
            hcDevice = hcDevice,
            capturedAt = dataSetSnapshotDateTime,
            maxPayloadSize = maxCountOfLoggedItems
        )

        handleHeartRateLogs(
            dataSet = dataSet,
            hcDevice = hcDevice,
            capturedAt = dataSetSnapshotDateTime,
            maxPayloadSize = maxCountOfLoggedItems
        )
    }

    private fun handleHealthProfileLogging(
        dataSet: DeviceDataSet,
        hcDevice: HCHealthDevice
    ) {
        val healthProfile = dataSet.healthProfile

        // Without health profile consent, null is passed to the mapper in place of the profile.
        val profileData = healthProfile.takeIf { dataSet.hasHealthProfileConsent() }

        val payload = payloadMapper.mapHealthProfileAsString(
            device = hcDevice,
            healthProfile = profileData
        )

        // The mapper can return null, in which case nothing is logged for the profile.
        payload?.let { healthAnalyticsLogger.logPayload(payload = it) }
    }

    /**
     * Keeps only rows whose seqNo is strictly greater than minSequenceNumber; a null minimum keeps
     * the whole list. For example, a minimum of 5 with seqNos 4, 5, 6 and 7 keeps 6 and 7.
     */
    private fun <T> List<T>.filterByMinSequenceNumber(
        minSequenceNumber: Int?
    ): List<T>
            where T : Sequential {

        return minSequenceNumber?.let { minSequenceNumber -> this.filter { it.seqNo > minSequenceNumber } } ?: this
    }

    /**
     * Logs the charging periods table.
     */
    private suspend fun handleChargingPeriodsLogging(
        dataSet: DeviceDataSet,
        hcDevice: HCHealthDevice,
        capturedAt: OffsetDateTime,
        maxPayloadSize: Int
    ) {

        // The stored sequence number for this device and schema is fetched before the data or
        // consent is checked, so this call is made even when nothing is logged.
        val minChargingPeriodsTableSeqNo = schemasConsentService.getSequenceNumberForSchema(
            hcDevice.serialNumber, chargingPeriodTimeTableSchemaId
        )

        // A null table or missing consent ends the chain with nothing logged. Otherwise the
        // filtered rows are split into chunks; for example, 7 rows with maxPayloadSize 3 give
        // chunks of 3, 3 and 1 and three logPayload calls.
        dataSet.chargingData
            ?.takeIf { dataSet.hasChargingPeriodTimeTableConsent() }
            ?.filterByMinSequenceNumber(minChargingPeriodsTableSeqNo)
            ?.chunked(maxPayloadSize)
            ?.forEach { chargingDataChunk ->

                val payload = payloadMapper.mapChargingPeriodsPayloadAsString(
                    device = hcDevice,
                    capturedAt = capturedAt,
                    chargingDataChunk = chargingDataChunk
                )

                healthAnalyticsLogger.logPayload(payload = payload)
            }

    }

    /**
     * Logs four usage-period tables in turn. Each one has its own schema id, consent check and
     * sequence-number minimum, so one table can be sent while another is skipped.
     */
    private suspend fun handleUsagePeriodsLogging(
        dataSet: DeviceDataSet,
        hcDevice: HCHealthDevice,
        capturedAt: OffsetDateTime,
        maxPayloadSize: Int
    ) {

        // Minimum sequence number for the usage period time table.
        val minUsagePeriodsTimeSeqNo = schemasConsentService.getSequenceNumberForSchema(
            hcDevice.serialNumber, usagePeriodTimeTableSchemaId
        )

        // Nothing is logged for any usage-period table when usagePeriodsData is null.
        dataSet.usagePeriodsData?.usagePeriodsTime
            ?.takeIf { dataSet.hasUsagePeriodTimeTableConsent() }
            ?.filterByMinSequenceNumber(minUsagePeriodsTimeSeqNo)
            ?.chunked(maxPayloadSize)
            ?.forEach { usagePeriodTimeChunk ->
                val payload = payloadMapper.mapUsagePeriodsTimePayloadAsString(
                    device = hcDevice,
                    capturedAt = capturedAt,
                    usagePeriodsTimeChunk = usagePeriodTimeChunk
                )

                healthAnalyticsLogger.logPayload(payload = payload)
            }


        // Minimum sequence number for the time-of-boot table, which is kept apart from the time
        // table's minimum.
        val minUsagePeriodsTimeOfBootSeqNo = schemasConsentService.getSequenceNumberForSchema(
            hcDevice.serialNumber, usagePeriodUnixTimeOfBootTableSchemaId
        )

        dataSet.usagePeriodsData?.usagePeriodsTimeOfBoot
            ?.takeIf { dataSet.hasUsagePeriodUnixTimeOfBootTableConsent() }
            ?.filterByMinSequenceNumber(minUsagePeriodsTimeOfBootSeqNo)
            ?.chunked(maxPayloadSize)
            ?.forEach { usagePeriodsTimeOfBootChunk ->
                val payload = payloadMapper.mapUsagePeriodsTimeOfBootPayloadAsString(
                    device = hcDevice,
                    capturedAt = capturedAt,
                    usagePeriodsTimeOfBootChunk = usagePeriodsTimeOfBootChunk
                )

                healthAnalyticsLogger.logPayload(payload = payload)
            }


        // Minimum sequence number for the double-tap statistics table.
        val minUsagePeriodsDoubleTapSeqNo = schemasConsentService.getSequenceNumberForSchema(
            hcDevice.serialNumber, usagePeriodDoubleTapTableSchemaId
        )

        dataSet.usagePeriodsData?.usagePeriodsDoubleTapStats
            ?.takeIf { dataSet.hasUsagePeriodDoubleTapTableConsent() }
            ?.filterByMinSequenceNumber(minUsagePeriodsDoubleTapSeqNo)
            ?.chunked(maxPayloadSize)
            ?.forEach { doubleTapStatsChunk ->
                val payload = payloadMapper.mapUsagePeriodsDoubleTapStatsPayloadAsString(
                    device = hcDevice,
                    capturedAt = capturedAt,
                    usagePeriodsDoubleTapStatsChunk = doubleTapStatsChunk
                )

                healthAnalyticsLogger.logPayload(payload = payload)
            }


        // Minimum sequence number for the exercise-minutes table.
        val minUsagePeriodsExerciseMinutesSeqNo = schemasConsentService.getSequenceNumberForSchema(
            hcDevice.serialNumber, usagePeriodExerciseMinutesTableSchemaId
        )

        // Same chain as the other tables: consent check, then filter, then chunks of at most
        // maxPayloadSize, with one payload per chunk.
        dataSet.usagePeriodsData?.usagePeriodsExerciseMinutes
            ?.takeIf { dataSet.hasUsagePeriodExerciseMinutesTableConsent() }
            ?.filterByMinSequenceNumber(minUsagePeriodsExerciseMinutesSeqNo)
            ?.chunked(maxPayloadSize)
            ?.forEach { exerciseMinutesChunk ->
                val payload = payloadMapper.mapUsagePeriodsExerciseMinutesPayloadAsString(
                    device = hcDevice,
                    capturedAt = capturedAt,
                    usagePeriodsExerciseMinutesChunk = exerciseMinutesChunk
                )

                healthAnalyticsLogger.logPayload(payload = payload)
            }


    }

    /**
     * Logs eight interval-logging tables in a fixed order: time, step count, walking distance,
     * running distance, streaming time, activity time, ambient classification and energy
     * expenditure. Each table uses its own schema id and consent check.
     */
    private suspend fun handleIntervalLogging(
        dataSet: DeviceDataSet,
        hcDevice: HCHealthDevice,
        capturedAt: OffsetDateTime,
        maxPayloadSize: Int
    ) {

        // Minimum sequence number for the interval logging time table.
        val minIntervalLoggingTimeSeqNo = schemasConsentService.getSequenceNumberForSchema(
            hcDevice.serialNumber, intervalLoggingTimeTableSchemaId
        )

        // If intervalLoggingData is null, every interval table below is skipped.
        dataSet.intervalLoggingData?.time
            ?.takeIf { dataSet.hasIntervalLoggingTimeTableConsent() }
            ?.filterByMinSequenceNumber(minIntervalLoggingTimeSeqNo)
            ?.chunked(maxPayloadSize)
            ?.forEach { timeChunk ->
                val payload = payloadMapper.mapIntervalLoggingTimePayloadAsString(
                    device = hcDevice,
                    capturedAt = capturedAt,
                    timeChunk = timeChunk
                )

                healthAnalyticsLogger.logPayload(payload = payload)
            }


        // Minimum sequence number for the step count table.
        val minIntervalLoggingStepCountSeqNo = schemasConsentService.getSequenceNumberForSchema(
            hcDevice.serialNumber, intervalLoggingStepCountTableSchemaId
        )

        dataSet.intervalLoggingData?.stepCount
            ?.takeIf { dataSet.hasIntervalLoggingStepCountTableConsent() }
            ?.filterByMinSequenceNumber(minIntervalLoggingStepCountSeqNo)
            ?.chunked(maxPayloadSize)
            ?.forEach { stepCountChunk ->
                val payload = payloadMapper.mapIntervalLoggingStepCountPayloadAsString(
                    device = hcDevice,
                    capturedAt = capturedAt,
                    stepCountChunk = stepCountChunk
                )

                healthAnalyticsLogger.logPayload(payload = payload)
            }


        // Minimum sequence number for the walking distance table.
        val minIntervalLoggingWalkingDistanceSeqNo = schemasConsentService.getSequenceNumberForSchema(
            hcDevice.serialNumber, intervalLoggingWalkingDistanceTableSchemaId
        )

        dataSet.intervalLoggingData?.walkingDistance
            ?.takeIf { dataSet.hasIntervalLoggingWalkingDistanceTableConsent() }
            ?.filterByMinSequenceNumber(minIntervalLoggingWalkingDistanceSeqNo)
            ?.chunked(maxPayloadSize)
            ?.forEach { walkingDistanceChunk ->
                val payload = payloadMapper.mapIntervalLoggingWalkingDistancePayloadAsString(
                    device = hcDevice,
                    capturedAt = capturedAt,
                    walkingDistanceChunk = walkingDistanceChunk
                )

                healthAnalyticsLogger.logPayload(payload = payload)
            }


        // Minimum sequence number for the running distance table.
        val minIntervalLoggingRunningDistanceSeqNo = schemasConsentService.getSequenceNumberForSchema(
            hcDevice.serialNumber, intervalLoggingRunningDistanceTableSchemaId
        )

        dataSet.intervalLoggingData?.runningDistance
            ?.takeIf { dataSet.hasIntervalLoggingRunningDistanceTableConsent() }
            ?.filterByMinSequenceNumber(minIntervalLoggingRunningDistanceSeqNo)
            ?.chunked(maxPayloadSize)
            ?.forEach { runningDistanceChunk ->
                val payload = payloadMapper.mapIntervalLoggingRunningDistancePayloadAsString(
                    device = hcDevice,
                    capturedAt = capturedAt,
                    runningDistanceChunk = runningDistanceChunk
                )

                healthAnalyticsLogger.logPayload(payload = payload)
            }

        // Minimum sequence number for the streaming time table.
        val minIntervalLoggingStreamingTimeSeqNo = schemasConsentService.getSequenceNumberForSchema(
            hcDevice.serialNumber, intervalLoggingStreamingTimeTableSchemaId
        )

        dataSet.intervalLoggingData?.streamingTime
            ?.takeIf { dataSet.hasIntervalLoggingStreamingTimeTableConsent() }
            ?.filterByMinSequenceNumber(minIntervalLoggingStreamingTimeSeqNo)
            ?.chunked(maxPayloadSize)
            ?.forEach { streamingTimeChunk ->
                val payload = payloadMapper.mapIntervalLoggingStreamingTimePayloadAsString(
                    device = hcDevice,
                    capturedAt = capturedAt,
                    streamingTimeChunk = streamingTimeChunk
                )

                healthAnalyticsLogger.logPayload(payload = payload)
            }

        // Minimum sequence number for the activity time table.
        val minIntervalLoggingActivityTimeSeqNo = schemasConsentService.getSequenceNumberForSchema(
            hcDevice.serialNumber, intervalLoggingActivityTimeTableSchemaId
        )

        dataSet.intervalLoggingData?.activityTime
            ?.takeIf { dataSet.hasIntervalLoggingActivityTimeTableConsent() }
            ?.filterByMinSequenceNumber(minIntervalLoggingActivityTimeSeqNo)
            ?.chunked(maxPayloadSize)
            ?.forEach { activityTimeChunk ->
                val payload = payloadMapper.mapIntervalLoggingActivityTimePayloadAsString(
                    device = hcDevice,
                    capturedAt = capturedAt,
                    activityTime = activityTimeChunk
                )

                healthAnalyticsLogger.logPayload(payload = payload)
            }


        // The ambientTime rows are filtered with the ambient classification schema's sequence
        // number and checked against that table's consent.
        val minIntervalLoggingAmbientClassificationSeqNo =
            schemasConsentService.getSequenceNumberForSchema(
                hcDevice.serialNumber, intervalLoggingAmbientClassificationTableSchemaId
            )

        dataSet.intervalLoggingData?.ambientTime
            ?.takeIf { dataSet.hasIntervalLoggingAmbientClassificationTableConsent() }
            ?.filterByMinSequenceNumber(minIntervalLoggingAmbientClassificationSeqNo)
            ?.chunked(maxPayloadSize)
            ?.forEach { ambientTimeChunk ->
                val payload = payloadMapper.mapIntervalLoggingAmbientTimePayloadAsString(
                    device = hcDevice,
                    capturedAt = capturedAt,
                    ambientTime = ambientTimeChunk
                )

                healthAnalyticsLogger.logPayload(payload = payload)
            }


        // The energy rows are filtered with the energy expenditure schema's sequence number.
        val minIntervalLoggingEnergyExpenditureSeqNo =
            schemasConsentService.getSequenceNumberForSchema(
                hcDevice.serialNumber, intervalLoggingEnergyExpenditureTableSchemaId
            )

        dataSet.intervalLoggingData?.energy
            ?.takeIf { dataSet.hasIntervalLoggingEnergyExpenditureTableConsent() }
            ?.filterByMinSequenceNumber(minIntervalLoggingEnergyExpenditureSeqNo)
            ?.chunked(maxPayloadSize)
            ?.forEach { energyExpenditureChunk ->
                val payload = payloadMapper.mapIntervalLoggingEnergyPayloadAsString(
                    device = hcDevice,
                    capturedAt = capturedAt,
                    energyExpenditureChunk = energyExpenditureChunk
                )

                healthAnalyticsLogger.logPayload(payload = payload)
            }

    }

    /**
     * Logs the heart rate table and then the temperature table from the heart rate logs. Each
     * table has its own schema sequence number and consent check.
     */
    private suspend fun handleHeartRateLogs(
        dataSet: DeviceDataSet,
        hcDevice: HCHealthDevice,
        capturedAt: OffsetDateTime,
        maxPayloadSize: Int
    ) {

        // Minimum sequence number for the heart rate measurements table.
        val minHeartRateLogsHeartRateSeqNo = schemasConsentService.getSequenceNumberForSchema(
            hcDevice.serialNumber, heartRateMeasurementsTableSchemaId
        )

        // Nothing is logged for either table when heartRateLogsData is null.
        dataSet.heartRateLogsData?.heartRate
            ?.takeIf { dataSet.hasHeartRateMeasurementsTableConsent() }
            ?.filterByMinSequenceNumber(minHeartRateLogsHeartRateSeqNo)
            ?.chunked(maxPayloadSize)
            ?.forEach { heartRateChunk ->
                val payload = payloadMapper.mapHeartRatePayloadAsString(
                    device = hcDevice,
                    capturedAt = capturedAt,
                    heartRateChunk = heartRateChunk
                )

                healthAnalyticsLogger.logPayload(payload = payload)
            }


        // Temperature rows use their own schema id, so their minimum can differ from the heart
        // rate table's minimum.
        val minHeartRateLogsTemperatureSeqNo = schemasConsentService.getSequenceNumberForSchema(
            hcDevice.serialNumber, heartRateMeasurementsTemperatureTableSchemaId
        )

        // The last table of the data set. When this finishes, handleDataSet returns and execute
        // moves on to the next data set.
        dataSet.heartRateLogsData?.temperature
            ?.takeIf { dataSet.hasHeartRateMeasurementsTemperatureTableConsent() }
            ?.filterByMinSequenceNumber(minHeartRateLogsTemperatureSeqNo)
            ?.chunked(maxPayloadSize)
            ?.forEach { temperatureChunk ->
                val payload = payloadMapper.mapTemperaturePayloadAsString(
                    device = hcDevice,
                    capturedAt = capturedAt,
                    temperatureChunk = temperatureChunk
                )

                healthAnalyticsLogger.logPayload(payload = payload)
            }
    }
}
