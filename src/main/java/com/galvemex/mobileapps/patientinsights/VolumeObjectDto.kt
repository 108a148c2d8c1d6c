/*
 * A volume object reduced to its current step; HIStateInfoDto uses it for ambient balance.
 */
package com.galvemex.mobileapps.patientinsights

data class VolumeObjectDto(val currentStep: Int)
