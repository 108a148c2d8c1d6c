/*
 * One entry of the session's scenario context table; it holds a foreign key to its scenario.
 */
package com.galvemex.mobileapps.patientinsights

data class HdScenarioContextDto(val scenarioForeignKey: ForeignKeyDto)
