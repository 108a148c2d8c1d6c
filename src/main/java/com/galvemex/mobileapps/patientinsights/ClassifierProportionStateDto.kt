package com.galvemex.mobileapps.patientinsights

data class ClassifierProportionStateDto(val classes: ArrayList<ClassifierClassDto>, val percentArray: PercentArrayDto)
