package com.galvemex.mobileapps.patientinsights

import com.galvemex.mobileapps.application.ProgramType

/** The ghost program's type as the application reports it (the capture mapping hands it over unchanged). */
data class GhostProgramInfoDto(val programType: ProgramType)
