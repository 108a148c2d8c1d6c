/*
 * Holds one PercentDto, and data class equality compares that value.
 */
package com.galvemex.mobileapps.patientinsights

data class BatteryStateOfChargeDto(val bsocLevel: PercentDto)
