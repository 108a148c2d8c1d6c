package com.galvemex.mobileapps.patientinsights

/** A snapshot of one hearing device's state, sent with a patient rating. */
data class HIStateCaptureDto(
    val hiSessionInfo: HISessionInfoDto,
    val hiStateInfo: HIStateInfoDto,
    val activeProgramInfo: ActiveProgramInfoDto,
    val ghostProgramInfo: GhostProgramInfoDto,
    val mobileSessionInfo: MobileSessionInfoDto,
    val automaticAcclimatizationHours: Int,
    val inputGainOffsetScaling: Double,
    val isMicAttenuated: Boolean,
    val volumeStep: Int?,
    val equalizerSteps: ArrayList<Int>?
)
