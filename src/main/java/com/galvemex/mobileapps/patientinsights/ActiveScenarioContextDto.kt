/*
 * Wraps one ForeignKeyDto, so data class equality compares that key.
 */
package com.galvemex.mobileapps.patientinsights

data class ActiveScenarioContextDto(val scenarioContextForeignKey: ForeignKeyDto)
