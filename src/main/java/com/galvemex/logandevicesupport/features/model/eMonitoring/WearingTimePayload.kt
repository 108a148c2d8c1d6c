/*
 * Turns a batch of device object responses into one serializable snapshot and renders that
 * snapshot as JSON. createWearingTimePayload walks the responses once and decodes each known
 * object id into its generated device object. It converts that object through EMonitoringUtilities
 * or a toLds helper into a model value, then builds a WearingTimePayload stamped with the current
 * time. createJson then attaches a HiIdentification built from the LDSDevice and encodes the
 * payload with a Json instance that leaves out null properties. These steps must run in that
 * order, because the identification is filled in after construction by changing the one var
 * property.
 */
package com.galvemex.logandevicesupport.features.model.eMonitoring

import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.createFrom
import com.galvemex.communicationtypes.generated.AutomatClassToSituationMappingDeviceObject
import com.galvemex.communicationtypes.generated.AutomatesDeviceObject
import com.galvemex.communicationtypes.generated.DataLoggingAcclimatizationDeviceObject
import com.galvemex.communicationtypes.generated.DataLoggingDeviceDeviceObject
import com.galvemex.communicationtypes.generated.DataLoggingEnableDeviceObject
import com.galvemex.communicationtypes.generated.DataLoggingGhostAutomatUsageDeviceObject
import com.galvemex.communicationtypes.generated.DataLoggingSlotAdjustmentTableDeviceObject
import com.galvemex.communicationtypes.generated.DataLoggingSlotCorrectionTableDeviceObject
import com.galvemex.communicationtypes.generated.DataLoggingSlotUsageTableDeviceObject
import com.galvemex.communicationtypes.generated.DataLoggingUserDeviceObject
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.EndUserAdjustmentConfig
import com.galvemex.communicationtypes.generated.EndUserAdjustmentConfigTableDeviceObject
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
import com.galvemex.communicationtypes.generated.UsageLoggingGhostAutomatVoiceDetectionDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingProgressiveLevelUsageDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingScenarioModelToSlotTableDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingSpeechLocatorDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingStateDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingTotalUsageTimeDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingUnlockUsageTableDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingUsageTimeTableDeviceObject
import com.galvemex.logandevicesupport.device.LDSDevice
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
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingGhostAutomatVoiceDetection
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.toLds
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingProgressiveLevelUsage
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingSlotAllocation
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingSpeechLocator
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingState
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingTotalUsageTime
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingUnlockUsage
import com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging.LdsUsageLoggingUsageTime
import com.galvemex.logandevicesupport.samobjectutils.SamObjectResponse
import com.galvemex.logandevicesupport.services.model.hiStateCaptureService.LdsAutomat
import com.galvemex.logandevicesupport.services.model.hiStateCaptureService.LdsClassifierClassToProgramTypeMapping
import com.galvemex.logandevicesupport.services.model.hiStateCaptureService.LdsClassifierClassToSituationMapping
import com.galvemex.logandevicesupport.services.model.hiStateCaptureService.LdsHdScenarioContext
import com.galvemex.logandevicesupport.services.model.hiStateCaptureService.LdsHdSituation
import com.galvemex.logandevicesupport.services.model.hiStateCaptureService.LdsHdSituationCluster
import com.galvemex.logandevicesupport.services.model.hiStateCaptureService.LdsProgramInstanceKey
import com.galvemex.logandevicesupport.utilities.getCurrentDateTimeWithZone

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Each property maps to a PascalCase JSON key through SerialName and is nullable, so an object
 * kind with no matching response stays null and, with the encoder used in createJson, is left out
 * of the output. Four properties hold a single scalar taken from a decoded model instead of the
 * model itself: DataLoggingDevice, DataLoggingAcclimatization, UsageLoggingTotalUsageTime and
 * UsageLoggingAcclimatizationV2. hiIdentification is the only var and defaults to null, because
 * addHiIdentificationToWearingTimePayload sets it after construction; createWearingTimePayload
 * never passes it in.
 */
@Serializable
data class WearingTimePayload(
    @SerialName("CapturedOn") val capturedOn: String?,
    @SerialName("EndUserAdjustmentConfigTable") val endUserAdjustmentConfig: List<LdsEndUserAdjustmentConfig>?,
    @SerialName("ProgramInstanceKeyTable") val programInstanceKeys: List<LdsProgramInstanceKey>?,
    @SerialName("HdScenarioContextTable") val hdScenarioContexts: List<LdsHdScenarioContext>?,
    @SerialName("HdSituationClusterTable") val hdSituationClusters: List<LdsHdSituationCluster>?,
    @SerialName("HdSituationTable") val hdSituations: List<LdsHdSituation>?,
    @SerialName("Automates") val automates: List<LdsAutomat>?,
    @SerialName("AutomatClassToSituationMapping") val automatClassToSituationMapping: List<LdsClassifierClassToSituationMapping>?,
    @SerialName("GhostAutomatClassToProgramTypeMapping") val ghostAutomatClassToProgramTypeMapping: LdsClassifierClassToProgramTypeMapping?,
    @SerialName("DataLoggingEnable") val dataLoggingEnabled: Boolean?,
    @SerialName("DataLoggingUser") val dataLoggingUsers: LdsDataLoggingUser?,
    @SerialName("DataLoggingDevice") val dataLoggingDevice: Long?,
    @SerialName("DataLoggingSlotUsageTable") val dataLoggingSlotUsages: List<LdsDataLoggingSlotUsage>?,
    @SerialName("DataLoggingAcclimatization") val dataLoggingAcclimatization: Int?,
    @SerialName("DataLoggingGhostAutomatUsage") val dataLoggingGhostAutomatUsage: LdsDataLoggingGhostAutomatUsage?,
    @SerialName("DataLoggingSlotAdjustmentTable") val dataLoggingSlotAdjustmentTable: List<LdsDataLoggingSlotAdjustment>?,
    @SerialName("DataLoggingSlotCorrectionTable") val dataLoggingSlotCorrectionTable: List<LdsDataLoggingSlotCorrection>?,
    @SerialName("UsageLoggingState") val usageLoggingState: LdsUsageLoggingState?,
    @SerialName("UsageLoggingBaseline") val usageLoggingBaseline: LdsUsageLoggingBaseline?,
    @SerialName("UsageLoggingTotalUsageTime") val usageLoggingTotalUsageTime: Long?,
    @SerialName("UsageLoggingUsageTimeTable") val usageLoggingUsageTimes: List<LdsUsageLoggingUsageTime>?,
    @SerialName("UsageLoggingScenarioModelToSlotTable") val usageLoggingSlotAllocations: List<LdsUsageLoggingSlotAllocation>?,
    @SerialName("UsageLoggingAcclimatizationV2") val usageLoggingAcclimatizationV2: Double?,
    @SerialName("UsageLoggingAdjustmentsTable") val usageLoggingAdjustments: List<LdsUsageLoggingAdjustments>?,
    @SerialName("UsageLoggingCorrectionTable") val usageLoggingCorrections: List<LdsUsageLoggingCorrection>?,
    @SerialName("UsageLoggingGhostAutomat") val usageLoggingGhostAutomat: LdsUsageLoggingGhostAutomat?,
    @SerialName("UsageLoggingGhostAutomatV2") val usageLoggingGhostAutomatV2: LdsUsageLoggingGhostAutomatV2?,
    @SerialName("UsageLoggingSpeechLocator") val usageLoggingSpeechLocator: LdsUsageLoggingSpeechLocator?,
    @SerialName("UsageLoggingGhostAutomatVoiceDetection") val usageLoggingVoiceDetection: LdsUsageLoggingGhostAutomatVoiceDetection?,
    @SerialName("UsageLoggingProgressiveLevelUsage") val usageLoggingProgressiveLevelUsage: LdsUsageLoggingProgressiveLevelUsage?,
    @SerialName("UsageLoggingUnlockUsageTable") val usageLoggingUnlockUsageTable: List<LdsUsageLoggingUnlockUsage>?,
    @SerialName("HiIdentification") var hiIdentification: HiIdentification? = null
) {

    // Stateless helpers: the result of each call depends only on its arguments, plus the current
    // time in createWearingTimePayload.
    companion object {
        /**
         * Changes the given payload before encoding it, so the caller's object still holds the
         * hiIdentification set here after the call returns. A null payload is allowed: the helper
         * call does nothing and the result is null.
         */
        fun createJson(device: LDSDevice, wearingTimePayload: WearingTimePayload?): String? {
            // Must run before encodeToString, or hiIdentification would still hold its default
            // null and be missing from the JSON. Its return value is ignored because it changes
            // this same instance in place.
            addHiIdentificationToWearingTimePayload(device, wearingTimePayload)
            // explicitNulls = false makes kotlinx.serialization omit properties whose value is
            // null instead of writing them as null. A payload built from two recognised responses
            // therefore encodes those two keys plus CapturedOn, and HiIdentification when that is
            // not null. A new Json configuration is built on every call.
            val json = Json {
                explicitNulls = false
            }
            // The ?.let returns null for a null payload without encoding anything; otherwise the
            // serializer generated for this Serializable class produces the string.
            return wearingTimePayload?.let { payload ->
                json.encodeToString(payload)
            }
        }

        /**
         * Sets hiIdentification on the passed instance and returns that same instance, not a copy,
         * so the caller's payload and the returned value are one object. Null in gives null out,
         * and createFromDevice is then never called.
         */
        fun addHiIdentificationToWearingTimePayload(
            device: LDSDevice,
            wearingTimePayload: WearingTimePayload?
        ): WearingTimePayload? {
            return if (wearingTimePayload != null) {
                wearingTimePayload.apply {
                    // Overwrites any identification already present, so calling this twice with
                    // different devices keeps the one from the last call.
                    hiIdentification = HiIdentification.createFromDevice(device)
                }
            } else {
                null
            }
        }

        /**
         * Returns null only for an empty list. Any non-empty list yields a payload, even when none
         * of its object ids is recognised, in which case every field except capturedOn is null.
         * Each response is handled on its own. A later response with the same object id replaces
         * the value from an earlier one: for two HD_SITUATION_TABLE responses A then B, the
         * hdSituations decoded from B are kept.
         */
        fun createWearingTimePayload(responses: List<SamObjectResponse>): WearingTimePayload? {
            if (responses.isNotEmpty()) {
                // create object variables
                var endUserAdjustmentConfig: List<LdsEndUserAdjustmentConfig>? = null
                // One accumulator per payload field, all starting at null, so object kinds absent
                // from the responses stay null in the result and are dropped from the JSON.
                var programInstanceKeys: List<LdsProgramInstanceKey>? = null
                var hdScenarioContexts: List<LdsHdScenarioContext>? = null
                var hdSituationClusters: List<LdsHdSituationCluster>? = null
                var hdSituations: List<LdsHdSituation>? = null
                var automates: List<LdsAutomat>? = null
                var automatClassToSituationMapping: List<LdsClassifierClassToSituationMapping>? = null
                var ghostAutomatClassToProgramTypeMapping: LdsClassifierClassToProgramTypeMapping? = null
                var dataLoggingEnabled: Boolean? = null
                var dataLoggingUsers: LdsDataLoggingUser? = null
                // Holds the whole converted model. Only its totalSecondsOfOperation reaches the
                // payload, when the constructor call below narrows it.
                var dataLoggingDevice: LdsDataLoggingDevice? = null
                var dataLoggingSlotUsage: List<LdsDataLoggingSlotUsage>? = null
                // Narrowed at construction to automaticAcclimatizationHoursOfOperation, which
                // fills the Int property DataLoggingAcclimatization.
                var dataLoggingAcclimatization: LdsDataLoggingAcclimatization? = null
                var dataLoggingGhostAutomatUsage: LdsDataLoggingGhostAutomatUsage? = null
                var dataLoggingSlotAdjustment: List<LdsDataLoggingSlotAdjustment>? = null
                var dataLoggingSlotCorrection: List<LdsDataLoggingSlotCorrection>? = null
                var usageLoggingState: LdsUsageLoggingState? = null
                var usageLoggingBaseline: LdsUsageLoggingBaseline? = null
                // Narrowed at construction to totalSecondsOfUsage, which fills the Long property
                // UsageLoggingTotalUsageTime.
                var usageLoggingTotalUsageTime: LdsUsageLoggingTotalUsageTime? = null
                var usageLoggingUsageTime: List<LdsUsageLoggingUsageTime>? = null
                var usageLoggingScenarioModelToSlot: List<LdsUsageLoggingSlotAllocation>? = null
                // Narrowed at construction to inputGainOffsetScaling, which fills the Double
                // property UsageLoggingAcclimatizationV2.
                var usageLoggingAcclimatizationV2: LdsUsageLoggingAcclimatizationV2? = null
                var usageLoggingAdjustments: List<LdsUsageLoggingAdjustments>? = null
                var usageLoggingCorrection: List<LdsUsageLoggingCorrection>? = null
                var usageLoggingGhostAutomat: LdsUsageLoggingGhostAutomat? = null
                var usageLoggingGhostAutomatV2: LdsUsageLoggingGhostAutomatV2? = null
                var usageLoggingSpeechLocator: LdsUsageLoggingSpeechLocator? = null
                var usageLoggingVoiceDetection: LdsUsageLoggingGhostAutomatVoiceDetection? = null
                var usageLoggingProgressiveLevelUsage: LdsUsageLoggingProgressiveLevelUsage? = null
                var usageLoggingUnlockUsageTable: List<LdsUsageLoggingUnlockUsage>? = null

                // deserialize each response into the matching field
                responses.forEach { response ->
                    response.log()
                    // The payload is converted to a typed array, which is the form passed to every
                    // deserialize call below.
                    val responseBytes = response.payload.toTypedArray()
                    val objectContext = response.objectContext
                    // An ElementSelector is made from the context's count only when the response
                    // carries an objectContext; otherwise null is passed as the selector.
                    val elementSelector: ElementSelector? = objectContext?.let { ElementSelector(it.count) }
                    // The raw objectId is mapped to a DeviceObjectId, and the matched branch picks
                    // both the decoder and the local to fill. Any id not listed falls to the else
                    // branch and is ignored, although response.log() has already been called for
                    // it.
                    when (DeviceObjectId.createFrom(response.objectId)) {
                        DeviceObjectId.END_USER_ADJUSTMENT_CONFIG_TABLE -> {
                            // Every branch follows the same pattern: deserialize with the enum
                            // value it matched on, cast the result to the matching generated
                            // class, then convert it. The cast is checked at runtime. If a
                            // different type came back, the ClassCastException would leave the
                            // forEach and the whole call, and no payload would be returned.
                            val deviceObject = DeviceObjectId.END_USER_ADJUSTMENT_CONFIG_TABLE.deserialize(
                                responseBytes,
                                elementSelector
                            ) as EndUserAdjustmentConfigTableDeviceObject
                            // EndUserAdjustmentConfig.toLds is applied directly to the decoded
                            // content, not through EMonitoringUtilities as in most other branches.
                            endUserAdjustmentConfig = EndUserAdjustmentConfig.toLds(deviceObject.content)
                        }

                        DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE -> {
                            val deviceObject = DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE.deserialize(
                                responseBytes,
                                elementSelector
                            ) as ProgramInstanceKeyTableDeviceObject
                            // Table objects become lists of model rows through
                            // EMonitoringUtilities. The HD scenario context, situation and cluster
                            // tables below follow the same pattern.
                            programInstanceKeys = EMonitoringUtilities.toProgramInstanceKeys(deviceObject)
                        }

                        DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE -> {
                            val deviceObject = DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE.deserialize(
                                responseBytes,
                                elementSelector
                            ) as HdScenarioContextTableDeviceObject
                            hdScenarioContexts = EMonitoringUtilities.toHdScenarioContexts(deviceObject)
                        }

                        DeviceObjectId.HD_SITUATION_TABLE -> {
                            val deviceObject = DeviceObjectId.HD_SITUATION_TABLE.deserialize(
                                responseBytes,
                                elementSelector
                            ) as HdSituationTableDeviceObject
                            hdSituations = EMonitoringUtilities.toHdSituations(deviceObject)
                        }

                        DeviceObjectId.HD_SITUATION_CLUSTER_TABLE -> {
                            val deviceObject = DeviceObjectId.HD_SITUATION_CLUSTER_TABLE.deserialize(
                                responseBytes,
                                elementSelector
                            ) as HdSituationClusterTableDeviceObject
                            hdSituationClusters = EMonitoringUtilities.toHdSituationClusters(deviceObject)
                        }

                        DeviceObjectId.AUTOMATES -> {
                            val deviceObject = DeviceObjectId.AUTOMATES.deserialize(
                                responseBytes,
                                elementSelector
                            ) as AutomatesDeviceObject
                            // The automat list and the class-to-situation mapping list are stored
                            // exactly as the converters return them; this method does no filtering
                            // or merging.
                            automates = EMonitoringUtilities.toAutomates(deviceObject)
                        }

                        DeviceObjectId.AUTOMAT_CLASS_TO_SITUATION_MAPPING -> {
                            val deviceObject = DeviceObjectId.AUTOMAT_CLASS_TO_SITUATION_MAPPING.deserialize(
                                responseBytes,
                                elementSelector
                            ) as AutomatClassToSituationMappingDeviceObject
                            automatClassToSituationMapping = EMonitoringUtilities.toAutomatClassToSituationMappings(deviceObject)
                        }

                        DeviceObjectId.GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING -> {
                            val deviceObject =
                                DeviceObjectId.GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING.deserialize(
                                    responseBytes,
                                    elementSelector
                                ) as GhostAutomatClassToProgramTypeMappingDeviceObject

                            // Unlike the table branches, this mapping yields a single object,
                            // matching the non-list ghostAutomatClassToProgramTypeMapping
                            // property.
                            ghostAutomatClassToProgramTypeMapping = EMonitoringUtilities.toGhostAutomatClassToProgramTypeMapping(deviceObject)
                        }

                        DeviceObjectId.DATA_LOGGING_ENABLE -> {
                            val deviceObject = DeviceObjectId.DATA_LOGGING_ENABLE.deserialize(
                                responseBytes,
                                elementSelector
                            ) as DataLoggingEnableDeviceObject
                            // The flag is read straight from the decoded content without a
                            // converter, so dataLoggingEnabled carries whatever loggingEnabled
                            // holds.
                            dataLoggingEnabled = deviceObject.content.loggingEnabled
                        }

                        DeviceObjectId.DATA_LOGGING_USER -> {
                            val deviceObject = DeviceObjectId.DATA_LOGGING_USER.deserialize(
                                responseBytes,
                                elementSelector
                            ) as DataLoggingUserDeviceObject
                            // DataLoggingUser is kept as one whole model object, whereas the
                            // DataLoggingDevice model in the next branch is narrowed to a single
                            // number later.
                            dataLoggingUsers = EMonitoringUtilities.toLdsDataLoggingUser(deviceObject)
                        }

                        DeviceObjectId.DATA_LOGGING_DEVICE -> {
                            val deviceObject = DeviceObjectId.DATA_LOGGING_DEVICE.deserialize(
                                responseBytes,
                                elementSelector
                            ) as DataLoggingDeviceDeviceObject
                            dataLoggingDevice = EMonitoringUtilities.toLdsDataLoggingDevice(deviceObject)
                        }

                        DeviceObjectId.DATA_LOGGING_SLOT_USAGE_TABLE -> {
                            val deviceObject = DeviceObjectId.DATA_LOGGING_SLOT_USAGE_TABLE.deserialize(
                                responseBytes,
                                elementSelector
                            ) as DataLoggingSlotUsageTableDeviceObject

                            dataLoggingSlotUsage = EMonitoringUtilities.toLdsDataLoggingSlotUsages(deviceObject)
                        }

                        DeviceObjectId.DATA_LOGGING_ACCLIMATIZATION -> {
                            val deviceObject = DeviceObjectId.DATA_LOGGING_ACCLIMATIZATION.deserialize(
                                responseBytes,
                                elementSelector
                            ) as DataLoggingAcclimatizationDeviceObject
                            dataLoggingAcclimatization = EMonitoringUtilities.toLdsDataLoggingAcclimatization(deviceObject)
                        }

                        DeviceObjectId.DATA_LOGGING_GHOST_AUTOMAT_USAGE -> {
                            val deviceObject =
                                DeviceObjectId.DATA_LOGGING_GHOST_AUTOMAT_USAGE.deserialize(
                                    responseBytes,
                                    elementSelector
                                ) as DataLoggingGhostAutomatUsageDeviceObject
                            dataLoggingGhostAutomatUsage = EMonitoringUtilities.toDataLoggingGhostAutomatUsage(deviceObject)
                        }

                        DeviceObjectId.DATA_LOGGING_SLOT_ADJUSTMENT_TABLE -> {
                            val deviceObject =
                                DeviceObjectId.DATA_LOGGING_SLOT_ADJUSTMENT_TABLE.deserialize(
                                    responseBytes,
                                    elementSelector
                                ) as DataLoggingSlotAdjustmentTableDeviceObject

                            // The data logging adjustment and correction tables use keys separate
                            // from the usage logging adjustment and correction tables further
                            // down, so one payload can carry all four.
                            dataLoggingSlotAdjustment = EMonitoringUtilities.toLdsDataLoggingSlotAdjustments(deviceObject)
                        }

                        DeviceObjectId.DATA_LOGGING_SLOT_CORRECTION_TABLE -> {
                            val deviceObject =
                                DeviceObjectId.DATA_LOGGING_SLOT_CORRECTION_TABLE.deserialize(
                                    responseBytes,
                                    elementSelector
                                ) as DataLoggingSlotCorrectionTableDeviceObject

                            dataLoggingSlotCorrection = EMonitoringUtilities.toLdsDataLoggingSlotCorrections(deviceObject)
                        }

                        DeviceObjectId.USAGE_LOGGING_STATE -> {
                            val deviceObject = DeviceObjectId.USAGE_LOGGING_STATE.deserialize(
                                responseBytes,
                                elementSelector
                            ) as UsageLoggingStateDeviceObject

                            usageLoggingState = EMonitoringUtilities.toLdsUsageLoggingState(deviceObject)
                        }

                        DeviceObjectId.USAGE_LOGGING_BASELINE -> {
                            val deviceObject = DeviceObjectId.USAGE_LOGGING_BASELINE.deserialize(
                                responseBytes,
                                elementSelector
                            ) as UsageLoggingBaselineDeviceObject

                            // State and baseline are kept as whole model objects, unlike total
                            // usage time in the next branch, which is later narrowed to one
                            // number.
                            usageLoggingBaseline = EMonitoringUtilities.toUsageLoggingBaseline(deviceObject)
                        }

                        DeviceObjectId.USAGE_LOGGING_TOTAL_USAGE_TIME -> {
                            val deviceObject =
                                DeviceObjectId.USAGE_LOGGING_TOTAL_USAGE_TIME.deserialize(
                                    responseBytes,
                                    elementSelector
                                ) as UsageLoggingTotalUsageTimeDeviceObject

                            usageLoggingTotalUsageTime = EMonitoringUtilities.toLdsUsageLoggingTotalUsageTime(deviceObject)
                        }

                        DeviceObjectId.USAGE_LOGGING_USAGE_TIME_TABLE -> {
                            val deviceObject =
                                DeviceObjectId.USAGE_LOGGING_USAGE_TIME_TABLE.deserialize(
                                    responseBytes,
                                    elementSelector
                                ) as UsageLoggingUsageTimeTableDeviceObject

                            usageLoggingUsageTime = EMonitoringUtilities.toLdsUsageLoggingUsageTimes(deviceObject)
                        }

                        DeviceObjectId.USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE -> {
                            val deviceObject = DeviceObjectId.USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE.deserialize(
                                responseBytes,
                                elementSelector
                            ) as UsageLoggingScenarioModelToSlotTableDeviceObject

                            // Stored in the property usageLoggingSlotAllocations under the JSON
                            // key UsageLoggingScenarioModelToSlotTable, so the local, property and
                            // key names all differ.
                            usageLoggingScenarioModelToSlot = EMonitoringUtilities.toUsageLoggingScenarioModelToSlots(deviceObject)
                        }

                        DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2 -> {
                            val deviceObject =
                                DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2.deserialize(
                                    responseBytes,
                                    elementSelector
                                ) as UsageLoggingAcclimatizationV2DeviceObject

                            usageLoggingAcclimatizationV2 = EMonitoringUtilities.toUsageLoggingAcclimatizationV2(deviceObject)
                        }

                        DeviceObjectId.USAGE_LOGGING_ADJUSTMENTS_TABLE -> {
                            val deviceObject =
                                DeviceObjectId.USAGE_LOGGING_ADJUSTMENTS_TABLE.deserialize(
                                    responseBytes,
                                    elementSelector
                                ) as UsageLoggingAdjustmentsTableDeviceObject

                            usageLoggingAdjustments = EMonitoringUtilities.toLdsUsageLoggingAdjustments(deviceObject)
                        }

                        DeviceObjectId.USAGE_LOGGING_CORRECTION_TABLE -> {
                            val deviceObject =
                                DeviceObjectId.USAGE_LOGGING_CORRECTION_TABLE.deserialize(
                                    responseBytes,
                                    elementSelector
                                ) as UsageLoggingCorrectionTableDeviceObject

                            usageLoggingCorrection = EMonitoringUtilities.toLdsUsageLoggingCorrections(deviceObject)
                        }

                        DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT -> {
                            val deviceObject =
                                DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT.deserialize(
                                    responseBytes,
                                    elementSelector
                                ) as UsageLoggingGhostAutomatDeviceObject

                            usageLoggingGhostAutomat = EMonitoringUtilities.toUsageLoggingGhostAutomat(deviceObject)
                        }

                        DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_V2 -> {
                            val deviceObject =
                                DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_V2.deserialize(
                                    responseBytes,
                                    elementSelector
                                ) as UsageLoggingGhostAutomatV2DeviceObject

                            // The V1 and V2 ghost automat objects fill separate fields. A response
                            // list holding both encodes both keys, and neither replaces the other.
                            usageLoggingGhostAutomatV2 = EMonitoringUtilities.toUsageLoggingGhostAutomatV2(deviceObject)
                        }

                        DeviceObjectId.USAGE_LOGGING_SPEECH_LOCATOR -> {
                            val deviceObject =
                                DeviceObjectId.USAGE_LOGGING_SPEECH_LOCATOR.deserialize(
                                    responseBytes,
                                    elementSelector
                                ) as UsageLoggingSpeechLocatorDeviceObject

                            usageLoggingSpeechLocator = EMonitoringUtilities.toLdsUsageLoggingSpeechLocator(deviceObject)
                        }

                        DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_VOICE_DETECTION -> {
                            val deviceObject =
                                DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_VOICE_DETECTION.deserialize(
                                    responseBytes,
                                    elementSelector
                                ) as UsageLoggingGhostAutomatVoiceDetectionDeviceObject

                            // Uses the toLds extension imported from the usageLogging package on
                            // the decoded content instead of an EMonitoringUtilities helper.
                            usageLoggingVoiceDetection =
                                deviceObject.content.toLds()
                        }

                        DeviceObjectId.USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE -> {
                            val deviceObject =
                                DeviceObjectId.USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE.deserialize(
                                    responseBytes,
                                    elementSelector
                                ) as UsageLoggingProgressiveLevelUsageDeviceObject

                            usageLoggingProgressiveLevelUsage = EMonitoringUtilities.toLdsUsageLoggingProgressiveLevelUsage(deviceObject)
                        }

                        DeviceObjectId.USAGE_LOGGING_UNLOCK_USAGE_TABLE -> {
                            val deviceObject =
                                DeviceObjectId.USAGE_LOGGING_UNLOCK_USAGE_TABLE.deserialize(
                                    responseBytes,
                                    elementSelector
                                ) as UsageLoggingUnlockUsageTableDeviceObject

                            // This is the last recognised kind, and nothing is shared between
                            // branches. Every new DeviceObjectId to capture needs its own branch
                            // here, a local above, and a property and constructor argument in
                            // WearingTimePayload.
                            usageLoggingUnlockUsageTable = EMonitoringUtilities.toLdsUsageLoggingUnlockUsageTable(deviceObject)
                        }

                        else -> {}
                    }
                }

                // Built once after all responses are processed, so the final value of each local
                // is what gets stored. capturedOn records when the payload is assembled, not when
                // each object was decoded. The four model locals are narrowed with ?., so a
                // missing object gives null instead of failing. For example, a DATA_LOGGING_DEVICE
                // response whose model holds totalSecondsOfOperation 7200 yields DataLoggingDevice
                // 7200 in the JSON, and with no such response the key is left out.
                val wearingTimePayload = WearingTimePayload(
                    capturedOn = getCurrentDateTimeWithZone(),
                    endUserAdjustmentConfig = endUserAdjustmentConfig,
                    programInstanceKeys = programInstanceKeys,
                    hdScenarioContexts = hdScenarioContexts,
                    hdSituationClusters = hdSituationClusters,
                    hdSituations = hdSituations,
                    automates = automates,
                    automatClassToSituationMapping = automatClassToSituationMapping,
                    ghostAutomatClassToProgramTypeMapping = ghostAutomatClassToProgramTypeMapping,
                    dataLoggingEnabled = dataLoggingEnabled,
                    dataLoggingUsers = dataLoggingUsers,
                    dataLoggingDevice = dataLoggingDevice?.totalSecondsOfOperation,
                    dataLoggingSlotUsages = dataLoggingSlotUsage,
                    dataLoggingAcclimatization = dataLoggingAcclimatization?.automaticAcclimatizationHoursOfOperation,
                    dataLoggingGhostAutomatUsage = dataLoggingGhostAutomatUsage,
                    dataLoggingSlotAdjustmentTable = dataLoggingSlotAdjustment,
                    dataLoggingSlotCorrectionTable = dataLoggingSlotCorrection,
                    usageLoggingState = usageLoggingState,
                    usageLoggingBaseline = usageLoggingBaseline,
                    usageLoggingTotalUsageTime = usageLoggingTotalUsageTime?.totalSecondsOfUsage,
                    usageLoggingUsageTimes = usageLoggingUsageTime,
                    usageLoggingSlotAllocations = usageLoggingScenarioModelToSlot,
                    usageLoggingAcclimatizationV2 = usageLoggingAcclimatizationV2?.inputGainOffsetScaling,
                    usageLoggingAdjustments = usageLoggingAdjustments,
                    usageLoggingCorrections = usageLoggingCorrection,
                    usageLoggingGhostAutomat = usageLoggingGhostAutomat,
                    usageLoggingGhostAutomatV2 = usageLoggingGhostAutomatV2,
                    usageLoggingSpeechLocator = usageLoggingSpeechLocator,
                    usageLoggingVoiceDetection = usageLoggingVoiceDetection,
                    usageLoggingProgressiveLevelUsage = usageLoggingProgressiveLevelUsage,
                    usageLoggingUnlockUsageTable = usageLoggingUnlockUsageTable
                )
                // Returned without hiIdentification. createJson or
                // addHiIdentificationToWearingTimePayload must fill it in before encoding if it is
                // wanted.
                return wearingTimePayload
            }
            // Reached only for an empty responses list; passing this null to createJson then also
            // yields null.
            return null
        }
    }
}
