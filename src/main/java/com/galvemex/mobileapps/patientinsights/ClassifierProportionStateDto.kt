/*
 * Holds the classes list and a PercentArrayDto; neither may be null.
 */
package com.galvemex.mobileapps.patientinsights

data class ClassifierProportionStateDto(val classes: List<ClassifierClassDto>, val percentArray: PercentArrayDto)
