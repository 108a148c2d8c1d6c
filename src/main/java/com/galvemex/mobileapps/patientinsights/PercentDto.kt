package com.galvemex.mobileapps.patientinsights

/** A percentage, 0 to 100. */
data class PercentDto(val value: Int)
