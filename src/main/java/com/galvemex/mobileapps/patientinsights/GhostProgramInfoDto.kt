package com.galvemex.mobileapps.patientinsights

data class GhostProgramInfoDto(val programType: ProgramTypeDto)
