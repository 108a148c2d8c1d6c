/*
 * Pairs an AutomatTypeDto with a ForeignKeyDto; neither may be null.
 */
package com.galvemex.mobileapps.patientinsights

data class AutomatDto(val automatType: AutomatTypeDto, val scenarioForeignKey: ForeignKeyDto)
