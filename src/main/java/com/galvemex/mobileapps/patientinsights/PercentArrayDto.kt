/*
 * Holds integer values in list order; nothing here checks their range.
 */
package com.galvemex.mobileapps.patientinsights

data class PercentArrayDto(val values: List<Int>)
