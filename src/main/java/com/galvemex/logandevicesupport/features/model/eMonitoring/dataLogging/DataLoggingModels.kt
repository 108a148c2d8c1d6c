/*
 * The data logging counters of a device as captured in a wearing time payload, with PascalCase
 * JSON keys.
 */
package com.galvemex.logandevicesupport.features.model.eMonitoring.dataLogging

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName values, not the property names, form the JSON keys. Renaming a property leaves
 * the payload unchanged, while editing a SerialName changes it for every consumer.
 */
@Serializable
data class LdsDataLoggingUser(
    @SerialName("VolumeChanges")
    val volumeChanges: Long,
    @SerialName("ProgramChanges")
    val programChanges: Long,
)

@Serializable
data class LdsDataLoggingDevice(
    @SerialName("TotalSecondsOfOperation")
    val totalSecondsOfOperation: Long,
)

/**
 * Carries no slot number; a slot is known only by this entry's position in its list.
 */
@Serializable
data class LdsDataLoggingSlotUsage(
    @SerialName("SecondsOfUsage")
    val secondsOfUsage: Long,
)

/**
 * The only Int field among these data logging models; every other counter here is a Long.
 */
@Serializable
data class LdsDataLoggingAcclimatization(
    @SerialName("AutomaticAcclimatizationHoursOfOperation")
    val automaticAcclimatizationHoursOfOperation: Int,
)

@Serializable
data class LdsDataLoggingGhostAutomatUsage(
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
 * Volume up and down counts of one slot row, both Long.
 */
@Serializable
data class LdsDataLoggingSlotAdjustment(
    @SerialName("VolumeUpCount")
    val volumeUpCount: Long,
    @SerialName("VolumeDownCount")
    val volumeDownCount: Long,
)

@Serializable
data class LdsDataLoggingSlotCorrection(
    @SerialName("BassCorrectionCount")
    val bassCorrectionCount: Long,
    @SerialName("TrebleCorrectionCount")
    val trebleCorrectionCount: Long,
)
