/*
 * The end user adjustment configuration of each program slot, as captured in a wearing time payload.
 */
package com.galvemex.logandevicesupport.features.model.eMonitoring

import com.galvemex.communicationtypes.generated.EndUserAdjustmentConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LdsEndUserAdjustmentConfig(
    @SerialName("VolumeSteps")
    val volumeSteps: Int,
    @SerialName("ToneSteps")
    val toneSteps: Int,
)

fun EndUserAdjustmentConfig.Companion.toLds(configs: Array<EndUserAdjustmentConfig>): List<LdsEndUserAdjustmentConfig> =
    configs.map { with(it) { LdsEndUserAdjustmentConfig(volumeSteps = volumeSteps.toInt(), toneSteps = toneSteps.toInt()) } }
