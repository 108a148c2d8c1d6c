package com.galvemex.mobileapps.patientinsights

data class ClassifierClassToProgramTypeMappingDto(val classes: ArrayList<ClassifierClassDto>, val programTypes: ArrayList<ProgramTypeDto>)
