package com.galvemex.mobileapps.patientinsights

data class PercentArrayDto(val values: ArrayList<Int>)
