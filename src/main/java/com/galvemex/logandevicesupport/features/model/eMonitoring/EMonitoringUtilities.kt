/*
 * Converts the decoded device objects of a wearing time capture into their payload models: table
 * objects into one model per row, in row order, singular objects into one model. Values keep their
 * meaning; only the JSON-friendly types change (small unsigned values to Int, float to Double,
 * time stamps to seconds, enums to their names).
 */
package com.galvemex.logandevicesupport.features.model.eMonitoring

import com.galvemex.communicationtypes.generated.AutomatClassToSituationMappingDeviceObject
import com.galvemex.communicationtypes.generated.AutomatesDeviceObject
import com.galvemex.communicationtypes.generated.DataLoggingAcclimatizationDeviceObject
import com.galvemex.communicationtypes.generated.DataLoggingDeviceDeviceObject
import com.galvemex.communicationtypes.generated.DataLoggingGhostAutomatUsageDeviceObject
import com.galvemex.communicationtypes.generated.DataLoggingSlotAdjustmentTableDeviceObject
import com.galvemex.communicationtypes.generated.DataLoggingSlotCorrectionTableDeviceObject
import com.galvemex.communicationtypes.generated.DataLoggingSlotUsageTableDeviceObject
import com.galvemex.communicationtypes.generated.DataLoggingUserDeviceObject
import com.galvemex.communicationtypes.generated.GhostAutomatClassToProgramTypeMappingDeviceObject
import com.galvemex.communicationtypes.generated.HdScenarioContextTableDeviceObject
import com.galvemex.communicationtypes.generated.HdSituationClusterTableDeviceObject
import com.galvemex.communicationtypes.generated.HdSituationTableDeviceObject
import com.galvemex.communicationtypes.generated.ProgramInstanceKeyTableDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingAcclimatizationV2DeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingAdjustmentsTableDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingBaselineDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingCorrectionTableDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingGhostAutomatDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingGhostAutomatV2DeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingProgressiveLevelUsageDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingScenarioModelToSlotTableDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingSpeechLocatorDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingStateDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingTotalUsageTimeDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingUnlockUsageTableDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingUsageTimeTableDeviceObject
import com.galvemex.logandevicesupport.features.model.eMonitoring.dataLogging.LdsDataLoggingAcclimatization
import com.galvemex.logandevicesupport.features.model.eMonitoring.dataLogging.LdsDataLoggingDevice
import com.galvemex.logandevicesupport.features.model.eMonitoring.dataLogging.LdsDataLoggingGhostAutomatUsage
import com.galvemex.logandevicesupport.features.model.eMonitoring.dataLogging.LdsDataLoggingSlotAdjustment
import com.galvemex.logandevicesupport.features.model.eMonitoring.dataLogging.LdsDataLoggingSlotCorrection
import com.galvemex.logandevicesupport.features.model.eMonitoring.dataLogging.LdsDataLoggingSlotUsage
import com.galvemex.logandevicesupport.features.model.eMonitoring.dataLogging.LdsDataLoggingUser
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingAcclimatizationV2
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingAdjustments
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingBaseline
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingCorrection
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingGhostAutomat
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingGhostAutomatV2
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingProgressiveLevelUsage
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingSlotAllocation
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingSpeechLocator
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingState
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingTotalUsageTime
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingUnlockUsage
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingUsageTime
import com.galvemex.logandevicesupport.services.model.hiStateCaptureService.LdsAutomat
import com.galvemex.logandevicesupport.services.model.hiStateCaptureService.LdsClassifierClassToProgramTypeMapping
import com.galvemex.logandevicesupport.services.model.hiStateCaptureService.LdsClassifierClassToSituationMapping
import com.galvemex.logandevicesupport.services.model.hiStateCaptureService.LdsHdScenarioContext
import com.galvemex.logandevicesupport.services.model.hiStateCaptureService.LdsHdSituation
import com.galvemex.logandevicesupport.services.model.hiStateCaptureService.LdsHdSituationCluster
import com.galvemex.logandevicesupport.services.model.hiStateCaptureService.LdsProgramInstanceKey

/**
 * Holds no state of its own: each function reads only the content of the one decoded device object
 * it is given and builds new model objects from it, without any device call. Table functions map
 * over content, so a table with no rows gives an empty list and element i of the result always
 * comes from row i. Singular functions wrap the one content value with `with`, so its fields are
 * read by their bare names. Every model is built with named arguments, so reordering a model's
 * constructor parameters does not shift values between fields.
 */
object EMonitoringUtilities {
    /**
     * Copies programType and instanceKey of each row unchanged; a table of three rows gives three
     * keys, the second built from the second row.
     */
    fun toProgramInstanceKeys(deviceObject: ProgramInstanceKeyTableDeviceObject): List<LdsProgramInstanceKey> =
        deviceObject.content.map { with(it) { LdsProgramInstanceKey(programType = programType, instanceKey = instanceKey) } }

    /**
     * Pairs each row's scenarioId with its contextId. map neither merges nor removes entries, so a
     * duplicated row appears twice in the result.
     */
    fun toHdScenarioContexts(deviceObject: HdScenarioContextTableDeviceObject): List<LdsHdScenarioContext> =
        deviceObject.content.map { with(it) { LdsHdScenarioContext(scenarioId = scenarioId, contextId = contextId) } }

    /**
     * Each situation keeps its clusterId. That is the same field name the cluster rows from
     * toHdSituationClusters carry, so a consumer can match situations to clusters on it.
     */
    fun toHdSituations(deviceObject: HdSituationTableDeviceObject): List<LdsHdSituation> =
        deviceObject.content.map { with(it) { LdsHdSituation(situationId = situationId, clusterId = clusterId) } }

    /**
     * Each cluster keeps a scenarioId, which the rows from toHdScenarioContexts also carry. This
     * lets situations be followed through clusters to scenario contexts.
     */
    fun toHdSituationClusters(deviceObject: HdSituationClusterTableDeviceObject): List<LdsHdSituationCluster> =
        deviceObject.content.map { with(it) { LdsHdSituationCluster(clusterId = clusterId, scenarioId = scenarioId) } }

    /**
     * classCount is converted with toInt because the model field is an Int; automatId is copied as
     * decoded.
     */
    fun toAutomates(deviceObject: AutomatesDeviceObject): List<LdsAutomat> =
        deviceObject.content.map { with(it) { LdsAutomat(automatId = automatId, classCount = classCount.toInt()) } }

    /**
     * Gives one entry per row from automatClass to situationId as a list, not a map. A lookup must
     * scan it, and a class listed twice keeps both entries.
     */
    fun toAutomatClassToSituationMappings(deviceObject: AutomatClassToSituationMappingDeviceObject): List<LdsClassifierClassToSituationMapping> =
        deviceObject.content.map { with(it) { LdsClassifierClassToSituationMapping(automatClass = automatClass, situationId = situationId) } }

    /**
     * A singular object: content is one value, not rows, so the result is a single model. It names
     * one program type for each of quiet, speech, noise and music. These are the same four classes
     * that toDataLoggingGhostAutomatUsage counts seconds for.
     */
    fun toGhostAutomatClassToProgramTypeMapping(deviceObject: GhostAutomatClassToProgramTypeMappingDeviceObject): LdsClassifierClassToProgramTypeMapping =
        with(deviceObject.content) { LdsClassifierClassToProgramTypeMapping(quietProgramType = quietProgramType, speechProgramType = speechProgramType, noiseProgramType = noiseProgramType, musicProgramType = musicProgramType) }

    /**
     * Both counters go into Long fields, so the source values must be assignable to Long. They
     * reach the payload without narrowing.
     */
    fun toLdsDataLoggingUser(deviceObject: DataLoggingUserDeviceObject): LdsDataLoggingUser =
        with(deviceObject.content) { LdsDataLoggingUser(volumeChanges = volumeChanges, programChanges = programChanges) }

    /**
     * The single operating time counter is copied as read; no unit conversion happens here.
     */
    fun toLdsDataLoggingDevice(deviceObject: DataLoggingDeviceDeviceObject): LdsDataLoggingDevice =
        with(deviceObject.content) { LdsDataLoggingDevice(totalSecondsOfOperation = totalSecondsOfOperation) }

    /**
     * Each row gives only secondsOfUsage, and the model carries no slot number. A slot is known
     * only by its position in the returned list, so filtering or sorting the list breaks that
     * link.
     */
    fun toLdsDataLoggingSlotUsages(deviceObject: DataLoggingSlotUsageTableDeviceObject): List<LdsDataLoggingSlotUsage> =
        deviceObject.content.map { with(it) { LdsDataLoggingSlotUsage(secondsOfUsage = secondsOfUsage) } }

    /**
     * Unlike the other data logging counters, the hours value lands in an Int field, so the source
     * must be assignable to Int.
     */
    fun toLdsDataLoggingAcclimatization(deviceObject: DataLoggingAcclimatizationDeviceObject): LdsDataLoggingAcclimatization =
        with(deviceObject.content) { LdsDataLoggingAcclimatization(automaticAcclimatizationHoursOfOperation = automaticAcclimatizationHoursOfOperation) }

    /**
     * speechSeconds feeds SpeechSeconds, and so on for each class. All four model fields are Long,
     * so a swapped argument name would still compile; keep each argument on the parameter of its
     * own name.
     */
    fun toDataLoggingGhostAutomatUsage(deviceObject: DataLoggingGhostAutomatUsageDeviceObject): LdsDataLoggingGhostAutomatUsage =
        with(deviceObject.content) { LdsDataLoggingGhostAutomatUsage(quietSeconds = quietSeconds, speechSeconds = speechSeconds, noiseSeconds = noiseSeconds, musicSeconds = musicSeconds) }

    /**
     * As in toLdsDataLoggingSlotUsages, the slot is only the list position: row 0 becomes element
     * 0, with its volume up and down counts.
     */
    fun toLdsDataLoggingSlotAdjustments(deviceObject: DataLoggingSlotAdjustmentTableDeviceObject): List<LdsDataLoggingSlotAdjustment> =
        deviceObject.content.map { with(it) { LdsDataLoggingSlotAdjustment(volumeUpCount = volumeUpCount, volumeDownCount = volumeDownCount) } }

    /**
     * Bass and treble counts per row, again indexed by list position. toLdsUsageLoggingCorrections
     * builds the same pair of fields for the usage logging table.
     */
    fun toLdsDataLoggingSlotCorrections(deviceObject: DataLoggingSlotCorrectionTableDeviceObject): List<LdsDataLoggingSlotCorrection> =
        deviceObject.content.map { with(it) { LdsDataLoggingSlotCorrection(bassCorrectionCount = bassCorrectionCount, trebleCorrectionCount = trebleCorrectionCount) } }

    /**
     * Stores the name of the decoded value, so the State key holds a string. Renaming that value
     * in the decoded type changes the payload text with no change here.
     */
    fun toLdsUsageLoggingState(deviceObject: UsageLoggingStateDeviceObject): LdsUsageLoggingState =
        with(deviceObject.content) { LdsUsageLoggingState(state = value.name) }

    /**
     * Only the seconds property of loggingStart is read into the Long field, so whatever else that
     * value holds is dropped. secondsOfOperationAtStart is copied unchanged.
     */
    fun toUsageLoggingBaseline(deviceObject: UsageLoggingBaselineDeviceObject): LdsUsageLoggingBaseline =
        with(deviceObject.content) { LdsUsageLoggingBaseline(loggingStart = loggingStart.seconds, secondsOfOperationAtStart = secondsOfOperationAtStart) }

    /**
     * Copies the one total unchanged. Nothing here checks it against the sum of the per-slot
     * values from toLdsUsageLoggingUsageTimes.
     */
    fun toLdsUsageLoggingTotalUsageTime(deviceObject: UsageLoggingTotalUsageTimeDeviceObject): LdsUsageLoggingTotalUsageTime =
        with(deviceObject.content) { LdsUsageLoggingTotalUsageTime(totalSecondsOfUsage = totalSecondsOfUsage) }

    /**
     * Per-row usage seconds, with the slot given by list position, as in the data logging variant.
     */
    fun toLdsUsageLoggingUsageTimes(deviceObject: UsageLoggingUsageTimeTableDeviceObject): List<LdsUsageLoggingUsageTime> =
        deviceObject.content.map { with(it) { LdsUsageLoggingUsageTime(secondsOfUsage = secondsOfUsage) } }

    /**
     * Each row yields only its slotIndex, converted with toInt for the Int field. Since map keeps
     * row order, element i gives the slot index of row i.
     */
    fun toUsageLoggingScenarioModelToSlots(deviceObject: UsageLoggingScenarioModelToSlotTableDeviceObject): List<LdsUsageLoggingSlotAllocation> =
        deviceObject.content.map { with(it) { LdsUsageLoggingSlotAllocation(slotIndex = slotIndex.toInt()) } }

    fun toUsageLoggingAcclimatizationV2(deviceObject: UsageLoggingAcclimatizationV2DeviceObject): LdsUsageLoggingAcclimatizationV2 =
        with(deviceObject.content) { LdsUsageLoggingAcclimatizationV2(inputGainOffsetScaling = inputGainOffsetScaling.toDouble()) }

    /**
     * The same volume up and down pair as toLdsDataLoggingSlotAdjustments, built into the usage
     * logging model; an empty table gives an empty list.
     */
    fun toLdsUsageLoggingAdjustments(deviceObject: UsageLoggingAdjustmentsTableDeviceObject): List<LdsUsageLoggingAdjustments> =
        deviceObject.content.map { with(it) { LdsUsageLoggingAdjustments(volumeUpCount = volumeUpCount, volumeDownCount = volumeDownCount) } }

    /**
     * Bass and treble counts per row into the usage logging correction model, one element per row
     * in row order.
     */
    fun toLdsUsageLoggingCorrections(deviceObject: UsageLoggingCorrectionTableDeviceObject): List<LdsUsageLoggingCorrection> =
        deviceObject.content.map { with(it) { LdsUsageLoggingCorrection(bassCorrectionCount = bassCorrectionCount, trebleCorrectionCount = trebleCorrectionCount) } }

    /**
     * The same four class seconds as toDataLoggingGhostAutomatUsage, read from the usage logging
     * object into its own model.
     */
    fun toUsageLoggingGhostAutomat(deviceObject: UsageLoggingGhostAutomatDeviceObject): LdsUsageLoggingGhostAutomat =
        with(deviceObject.content) { LdsUsageLoggingGhostAutomat(quietSeconds = quietSeconds, speechSeconds = speechSeconds, noiseSeconds = noiseSeconds, musicSeconds = musicSeconds) }

    /**
     * Copies all 25 cells of a five by five grid: five SNR bands, very low to very high, each
     * crossed with five SPL bands in the same order. Every field is a Long, so a swapped name
     * still compiles; check any change against the order of fields in
     * LdsUsageLoggingGhostAutomatV2.
     */
    fun toUsageLoggingGhostAutomatV2(deviceObject: UsageLoggingGhostAutomatV2DeviceObject): LdsUsageLoggingGhostAutomatV2 =
        with(deviceObject.content) { LdsUsageLoggingGhostAutomatV2(veryLowSNRVeryLowSPL = veryLowSNRVeryLowSPL, veryLowSNRLowSPL = veryLowSNRLowSPL, veryLowSNRMidSPL = veryLowSNRMidSPL, veryLowSNRHighSPL = veryLowSNRHighSPL, veryLowSNRVeryHighSPL = veryLowSNRVeryHighSPL, lowSNRVeryLowSPL = lowSNRVeryLowSPL, lowSNRLowSPL = lowSNRLowSPL, lowSNRMidSPL = lowSNRMidSPL, lowSNRHighSPL = lowSNRHighSPL, lowSNRVeryHighSPL = lowSNRVeryHighSPL, midSNRVeryLowSPL = midSNRVeryLowSPL, midSNRLowSPL = midSNRLowSPL, midSNRMidSPL = midSNRMidSPL, midSNRHighSPL = midSNRHighSPL, midSNRVeryHighSPL = midSNRVeryHighSPL, highSNRVeryLowSPL = highSNRVeryLowSPL, highSNRLowSPL = highSNRLowSPL, highSNRMidSPL = highSNRMidSPL, highSNRHighSPL = highSNRHighSPL, highSNRVeryHighSPL = highSNRVeryHighSPL, veryHighSNRVeryLowSPL = veryHighSNRVeryLowSPL, veryHighSNRLowSPL = veryHighSNRLowSPL, veryHighSNRMidSPL = veryHighSNRMidSPL, veryHighSNRHighSPL = veryHighSNRHighSPL, veryHighSNRVeryHighSPL = veryHighSNRVeryHighSPL) }

    /**
     * Seconds for the four directions, front, back, left and right, copied unchanged by name.
     */
    fun toLdsUsageLoggingSpeechLocator(deviceObject: UsageLoggingSpeechLocatorDeviceObject): LdsUsageLoggingSpeechLocator =
        with(deviceObject.content) { LdsUsageLoggingSpeechLocator(frontSeconds = frontSeconds, backSeconds = backSeconds, leftSeconds = leftSeconds, rightSeconds = rightSeconds) }

    /**
     * Three level buckets, low, mid and high, copied unchanged by name.
     */
    fun toLdsUsageLoggingProgressiveLevelUsage(deviceObject: UsageLoggingProgressiveLevelUsageDeviceObject): LdsUsageLoggingProgressiveLevelUsage =
        with(deviceObject.content) { LdsUsageLoggingProgressiveLevelUsage(lowLevelSeconds = lowLevelSeconds, midLevelSeconds = midLevelSeconds, highLevelSeconds = highLevelSeconds) }

    /**
     * Returns one unlockCount per row as a plain list; an empty table gives an empty list.
     */
    fun toLdsUsageLoggingUnlockUsageTable(deviceObject: UsageLoggingUnlockUsageTableDeviceObject): List<LdsUsageLoggingUnlockUsage> =
        deviceObject.content.map { with(it) { LdsUsageLoggingUnlockUsage(unlockCount = unlockCount) } }
}
