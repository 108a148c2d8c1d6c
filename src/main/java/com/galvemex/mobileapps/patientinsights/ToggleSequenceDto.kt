/*
 * Refers to the scenario contexts of a toggle sequence through one foreign-key array.
 */
package com.galvemex.mobileapps.patientinsights

data class ToggleSequenceDto(val scenarioContextForeignKeys: ForeignKeyArrayDto)
