/*
 * Pairs a ForeignKeyDto with a DynamicServiceStateDto; both are required.
 */
package com.galvemex.mobileapps.patientinsights

data class DynamicServiceStateDescriptorDto(val scenarioContextForeignKey: ForeignKeyDto, val serviceState: DynamicServiceStateDto)
