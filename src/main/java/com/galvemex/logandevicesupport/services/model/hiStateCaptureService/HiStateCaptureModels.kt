/*
 * The hearing director's state tables as captured in a wearing time payload, one row model per
 * device object row, with PascalCase JSON keys.
 */
package com.galvemex.logandevicesupport.services.model.hiStateCaptureService

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys are required: no property has a default, so decoding fails when one is missing, e.g.
 * {"ProgramType":2,"InstanceKey":7} decodes but {"ProgramType":2} does not; InstanceKey is a Long.
 */
@Serializable
data class LdsProgramInstanceKey(
    @SerialName("ProgramType")
    val programType: Int,
    @SerialName("InstanceKey")
    val instanceKey: Long,
)

@Serializable
data class LdsHdScenarioContext(
    @SerialName("ScenarioId")
    val scenarioId: Int,
    @SerialName("ContextId")
    val contextId: Int,
)

/**
 * SituationId and ClusterId use the same JSON key names as LdsClassifierClassToSituationMapping
 * and LdsHdSituationCluster, so rows of these tables line up by value.
 */
@Serializable
data class LdsHdSituation(
    @SerialName("SituationId")
    val situationId: Int,
    @SerialName("ClusterId")
    val clusterId: Int,
)

@Serializable
data class LdsHdSituationCluster(
    @SerialName("ClusterId")
    val clusterId: Int,
    @SerialName("ScenarioId")
    val scenarioId: Int,
)

@Serializable
data class LdsAutomat(
    @SerialName("AutomatId")
    val automatId: Int,
    @SerialName("ClassCount")
    val classCount: Int,
)

@Serializable
data class LdsClassifierClassToSituationMapping(
    @SerialName("AutomatClass")
    val automatClass: Int,
    @SerialName("SituationId")
    val situationId: Int,
)

/**
 * Holds one program type for each of four fixed classes as separate fields, so it is a single row,
 * not a list.
 */
@Serializable
data class LdsClassifierClassToProgramTypeMapping(
    @SerialName("QuietProgramType")
    val quietProgramType: Int,
    @SerialName("SpeechProgramType")
    val speechProgramType: Int,
    @SerialName("NoiseProgramType")
    val noiseProgramType: Int,
    @SerialName("MusicProgramType")
    val musicProgramType: Int,
)
