/*
 * Holds two lists as given; data class equality compares both element by element.
 */
package com.galvemex.mobileapps.patientinsights

data class ClassifierClassToSituationMappingDto(val classes: List<ClassifierClassDto>, val situationForeignKeys: List<Int>)
