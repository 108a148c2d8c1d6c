/*
 * Pairs program type with instance number; data-class equality compares both fields.
 */
package com.galvemex.mobileapps.patientinsights

data class ProgramInstanceKeyDto(val programType: ProgramTypeDto, val instanceNumber: Short)
