package com.galvemex.mobileapps.patientinsights

import com.galvemex.mobileapps.application.ProgramType

/** The program types stay the application's (the capture mapping hands them over unchanged). */
data class ClassifierClassToProgramTypeMappingDto(val classes: List<ClassifierClassDto>, val programTypes: List<ProgramType>)
