package com.galvemex.mobileapps.patientinsights

data class ActiveProgramInfoDto(
    val instanceKey: ProgramInstanceKeyDto,
    val isAutomat: Boolean,
    val mediaSenseOsType: MediaSenseOsTypeDto?,
    val rogerType: RogerTypeDto?,
    val dynamicToggleSequence: ArrayList<ProgramInstanceKeyDto>
)
