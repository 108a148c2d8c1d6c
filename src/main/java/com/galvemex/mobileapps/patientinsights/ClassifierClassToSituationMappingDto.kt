package com.galvemex.mobileapps.patientinsights

data class ClassifierClassToSituationMappingDto(val classes: ArrayList<ClassifierClassDto>, val situationForeignKeys: ArrayList<Int>)
