/*
 * Builds the typed device object of an id from the bytes the device sent. Table objects take the
 * ElementSelector of the response to know how many rows it holds; singular objects ignore it.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

/**
 * Chooses the concrete device object class with a when over every DeviceObjectId entry. The when
 * is an expression with no else branch, so adding an enum entry without a branch here fails to
 * compile. byteOrder is passed unchanged to every branch and defaults to little-endian.
 * elementSelector defaults to null, which suits callers reading singular objects because only
 * table branches use it.
 */
fun DeviceObjectId.deserialize(
    bytes: Array<Byte>,
    elementSelector: ElementSelector? = null,
    byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
): DeviceObject =
    when (this) {
        // Singular objects such as this one take no elementSelector, so a selector given with a
        // non-table id is dropped.
        DeviceObjectId.BOOT_CYCLE_ID -> BootCycleIdDeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.CONFIG_TRANSACTION_STATE -> ConfigTransactionStateDeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.VOLATILE_ACCESS_ID_STATE -> VolatileAccessIdStateDeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.PERSISTENT_ACCESS_ID_STATE -> PersistentAccessIdStateDeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.TIME_SINCE_REBOOT -> TimeSinceRebootDeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.UNIX_TIME_OF_BOOT -> UnixTimeOfBootDeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.SERVER_LOCK_ACTION -> ServerLockActionDeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.CONFIG_TRANSACTION_ACTION -> ConfigTransactionActionDeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.ATOMIC_ACCESS_ACTION -> AtomicAccessActionDeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.SET_USAGE_LOGGING_STATE_ACTION -> SetUsageLoggingStateActionDeviceObject.deserializeFrom(bytes, byteOrder)
        // Exactly the ids that have a dimensionName in DeviceObjectId pass the response's
        // elementSelector on, starting with this branch.
        DeviceObjectId.END_USER_ADJUSTMENT_CONFIG_TABLE -> EndUserAdjustmentConfigTableDeviceObject.deserializeFrom(bytes, elementSelector, byteOrder)
        DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE -> ProgramInstanceKeyTableDeviceObject.deserializeFrom(bytes, elementSelector, byteOrder)
        DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE -> HdScenarioContextTableDeviceObject.deserializeFrom(bytes, elementSelector, byteOrder)
        DeviceObjectId.HD_SITUATION_TABLE -> HdSituationTableDeviceObject.deserializeFrom(bytes, elementSelector, byteOrder)
        DeviceObjectId.HD_SITUATION_CLUSTER_TABLE -> HdSituationClusterTableDeviceObject.deserializeFrom(bytes, elementSelector, byteOrder)
        // AUTOMATES and the class-to-situation mapping below it have a dimension, so they go
        // through the selector although their names lack Table.
        DeviceObjectId.AUTOMATES -> AutomatesDeviceObject.deserializeFrom(bytes, elementSelector, byteOrder)
        DeviceObjectId.AUTOMAT_CLASS_TO_SITUATION_MAPPING -> AutomatClassToSituationMappingDeviceObject.deserializeFrom(bytes, elementSelector, byteOrder)
        // GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING has no dimensionName, so unlike the mapping
        // above it gets no selector.
        DeviceObjectId.GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING -> GhostAutomatClassToProgramTypeMappingDeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.DATA_LOGGING_ENABLE -> DataLoggingEnableDeviceObject.deserializeFrom(bytes, byteOrder)
        // DATA_LOGGING_USER and DATA_LOGGING_DEVICE read 8 and 4 bytes from the start of the
        // buffer, and longer input is not rejected.
        DeviceObjectId.DATA_LOGGING_USER -> DataLoggingUserDeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.DATA_LOGGING_DEVICE -> DataLoggingDeviceDeviceObject.deserializeFrom(bytes, byteOrder)
        // Slot usage rows are 4 bytes each. With a null selector, by this table's own rule, 12
        // bytes give 3 rows, each one UInt32 of seconds.
        DeviceObjectId.DATA_LOGGING_SLOT_USAGE_TABLE -> DataLoggingSlotUsageTableDeviceObject.deserializeFrom(bytes, elementSelector, byteOrder)
        DeviceObjectId.DATA_LOGGING_ACCLIMATIZATION -> DataLoggingAcclimatizationDeviceObject.deserializeFrom(bytes, byteOrder)
        // This object holds four counts but is still singular: one fixed 16-byte structure with no
        // selector.
        DeviceObjectId.DATA_LOGGING_GHOST_AUTOMAT_USAGE -> DataLoggingGhostAutomatUsageDeviceObject.deserializeFrom(bytes, byteOrder)
        // Adjustment rows are 8 bytes each, volume up then volume down. With no selector, 16 bytes
        // give 2 rows, read from bytes 0-7 and 8-15.
        DeviceObjectId.DATA_LOGGING_SLOT_ADJUSTMENT_TABLE -> DataLoggingSlotAdjustmentTableDeviceObject.deserializeFrom(bytes, elementSelector, byteOrder)
        // Correction rows use the same 8-byte layout, bass count then treble count, so the same
        // 16-byte buffer would also yield 2 rows.
        DeviceObjectId.DATA_LOGGING_SLOT_CORRECTION_TABLE -> DataLoggingSlotCorrectionTableDeviceObject.deserializeFrom(bytes, elementSelector, byteOrder)
        DeviceObjectId.USAGE_LOGGING_STATE -> UsageLoggingStateDeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.USAGE_LOGGING_BASELINE -> UsageLoggingBaselineDeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.USAGE_LOGGING_TOTAL_USAGE_TIME -> UsageLoggingTotalUsageTimeDeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.USAGE_LOGGING_USAGE_TIME_TABLE -> UsageLoggingUsageTimeTableDeviceObject.deserializeFrom(bytes, elementSelector, byteOrder)
        DeviceObjectId.USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE -> UsageLoggingScenarioModelToSlotTableDeviceObject.deserializeFrom(bytes, elementSelector, byteOrder)
        DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2 -> UsageLoggingAcclimatizationV2DeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.USAGE_LOGGING_ADJUSTMENTS_TABLE -> UsageLoggingAdjustmentsTableDeviceObject.deserializeFrom(bytes, elementSelector, byteOrder)
        DeviceObjectId.USAGE_LOGGING_CORRECTION_TABLE -> UsageLoggingCorrectionTableDeviceObject.deserializeFrom(bytes, elementSelector, byteOrder)
        DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT -> UsageLoggingGhostAutomatDeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_V2 -> UsageLoggingGhostAutomatV2DeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.USAGE_LOGGING_SPEECH_LOCATOR -> UsageLoggingSpeechLocatorDeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_VOICE_DETECTION -> UsageLoggingGhostAutomatVoiceDetectionDeviceObject.deserializeFrom(bytes, byteOrder)
        DeviceObjectId.USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE -> UsageLoggingProgressiveLevelUsageDeviceObject.deserializeFrom(bytes, byteOrder)
        // Keep each branch's arguments in step with its object's deserializeFrom. The table
        // factories above take the selector as a required parameter, while the singular ones have
        // no parameter for it.
        DeviceObjectId.USAGE_LOGGING_UNLOCK_USAGE_TABLE -> UsageLoggingUnlockUsageTableDeviceObject.deserializeFrom(bytes, elementSelector, byteOrder)
    }
