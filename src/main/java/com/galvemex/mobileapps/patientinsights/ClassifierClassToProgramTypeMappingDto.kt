package com.galvemex.mobileapps.patientinsights

data class ClassifierClassToProgramTypeMappingDto(val classes: List<ClassifierClassDto>, val programTypes: List<ProgramTypeDto>)
