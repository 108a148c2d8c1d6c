package com.galvemex.mobileapps.patientinsights

data class MobileSessionInfoDto(val staticToggleSequence: ArrayList<ProgramInstanceKeyDto>)
