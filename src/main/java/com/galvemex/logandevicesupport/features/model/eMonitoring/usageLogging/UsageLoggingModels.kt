/*
 * The usage logging counters of a device as captured in a wearing time payload, with PascalCase
 * JSON keys.
 */
package com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The state travels as a string, filled from the decoded value's name by toLdsUsageLoggingState,
 * so consumers compare text, not a number.
 */
@Serializable
data class LdsUsageLoggingState(
    @SerialName("State")
    val state: String,
)

/**
 * LoggingStart holds only the seconds property of the decoded start value.
 * SecondsOfOperationAtStart is the operating seconds count copied alongside it.
 */
@Serializable
data class LdsUsageLoggingBaseline(
    @SerialName("LoggingStart")
    val loggingStart: Long,
    @SerialName("SecondsOfOperationAtStart")
    val secondsOfOperationAtStart: Long,
)

/**
 * One total for the device, kept apart from the per-slot usage rows.
 */
@Serializable
data class LdsUsageLoggingTotalUsageTime(
    @SerialName("TotalSecondsOfUsage")
    val totalSecondsOfUsage: Long,
)

/**
 * One row of the usage time table; the slot is its list position, not a field.
 */
@Serializable
data class LdsUsageLoggingUsageTime(
    @SerialName("SecondsOfUsage")
    val secondsOfUsage: Long,
)

/**
 * The only field is an Int slot index, filled by toInt from the decoded row.
 */
@Serializable
data class LdsUsageLoggingSlotAllocation(
    @SerialName("SlotIndex")
    val slotIndex: Int,
)

/**
 * Written as a JSON number with a fraction; it is the only non-integer field in these models.
 */
@Serializable
data class LdsUsageLoggingAcclimatizationV2(
    @SerialName("InputGainOffsetScaling")
    val inputGainOffsetScaling: Double,
)

/**
 * Uses the same keys, VolumeUpCount and VolumeDownCount, as LdsDataLoggingSlotAdjustment, so both
 * serialize alike.
 */
@Serializable
data class LdsUsageLoggingAdjustments(
    @SerialName("VolumeUpCount")
    val volumeUpCount: Long,
    @SerialName("VolumeDownCount")
    val volumeDownCount: Long,
)

/**
 * Uses the same keys as LdsDataLoggingSlotCorrection, so usage and data logging corrections read
 * alike.
 */
@Serializable
data class LdsUsageLoggingCorrection(
    @SerialName("BassCorrectionCount")
    val bassCorrectionCount: Long,
    @SerialName("TrebleCorrectionCount")
    val trebleCorrectionCount: Long,
)

/**
 * The same four class keys as LdsDataLoggingGhostAutomatUsage, each a Long count of seconds.
 */
@Serializable
data class LdsUsageLoggingGhostAutomat(
    @SerialName("QuietSeconds")
    val quietSeconds: Long,
    @SerialName("SpeechSeconds")
    val speechSeconds: Long,
    @SerialName("NoiseSeconds")
    val noiseSeconds: Long,
    @SerialName("MusicSeconds")
    val musicSeconds: Long,
)

/**
 * Twenty-five Long fields, one per pair of SNR band and SPL band. Each key is the property name
 * with an upper-case first letter, so a new field should follow that pattern to keep keys and
 * properties paired.
 */
@Serializable
data class LdsUsageLoggingGhostAutomatV2(
    @SerialName("VeryLowSNRVeryLowSPL")
    val veryLowSNRVeryLowSPL: Long,
    @SerialName("VeryLowSNRLowSPL")
    val veryLowSNRLowSPL: Long,
    @SerialName("VeryLowSNRMidSPL")
    val veryLowSNRMidSPL: Long,
    @SerialName("VeryLowSNRHighSPL")
    val veryLowSNRHighSPL: Long,
    @SerialName("VeryLowSNRVeryHighSPL")
    val veryLowSNRVeryHighSPL: Long,
    @SerialName("LowSNRVeryLowSPL")
    val lowSNRVeryLowSPL: Long,
    @SerialName("LowSNRLowSPL")
    val lowSNRLowSPL: Long,
    @SerialName("LowSNRMidSPL")
    val lowSNRMidSPL: Long,
    @SerialName("LowSNRHighSPL")
    val lowSNRHighSPL: Long,
    @SerialName("LowSNRVeryHighSPL")
    val lowSNRVeryHighSPL: Long,
    @SerialName("MidSNRVeryLowSPL")
    val midSNRVeryLowSPL: Long,
    @SerialName("MidSNRLowSPL")
    val midSNRLowSPL: Long,
    @SerialName("MidSNRMidSPL")
    val midSNRMidSPL: Long,
    @SerialName("MidSNRHighSPL")
    val midSNRHighSPL: Long,
    @SerialName("MidSNRVeryHighSPL")
    val midSNRVeryHighSPL: Long,
    @SerialName("HighSNRVeryLowSPL")
    val highSNRVeryLowSPL: Long,
    @SerialName("HighSNRLowSPL")
    val highSNRLowSPL: Long,
    @SerialName("HighSNRMidSPL")
    val highSNRMidSPL: Long,
    @SerialName("HighSNRHighSPL")
    val highSNRHighSPL: Long,
    @SerialName("HighSNRVeryHighSPL")
    val highSNRVeryHighSPL: Long,
    @SerialName("VeryHighSNRVeryLowSPL")
    val veryHighSNRVeryLowSPL: Long,
    @SerialName("VeryHighSNRLowSPL")
    val veryHighSNRLowSPL: Long,
    @SerialName("VeryHighSNRMidSPL")
    val veryHighSNRMidSPL: Long,
    @SerialName("VeryHighSNRHighSPL")
    val veryHighSNRHighSPL: Long,
    @SerialName("VeryHighSNRVeryHighSPL")
    val veryHighSNRVeryHighSPL: Long,
)

/**
 * Four direction counters, each a Long count of seconds.
 */
@Serializable
data class LdsUsageLoggingSpeechLocator(
    @SerialName("FrontSeconds")
    val frontSeconds: Long,
    @SerialName("BackSeconds")
    val backSeconds: Long,
    @SerialName("LeftSeconds")
    val leftSeconds: Long,
    @SerialName("RightSeconds")
    val rightSeconds: Long,
)

/**
 * Three level counters; low, mid and high map to their own keys.
 */
@Serializable
data class LdsUsageLoggingProgressiveLevelUsage(
    @SerialName("LowLevelSeconds")
    val lowLevelSeconds: Long,
    @SerialName("MidLevelSeconds")
    val midLevelSeconds: Long,
    @SerialName("HighLevelSeconds")
    val highLevelSeconds: Long,
)

/**
 * One unlock count per table row, held as Long.
 */
@Serializable
data class LdsUsageLoggingUnlockUsage(
    @SerialName("UnlockCount")
    val unlockCount: Long,
)
