/*
 * Keys are plain Int values, and equality compares the list element by element.
 */
package com.galvemex.mobileapps.patientinsights

data class ForeignKeyArrayDto(val keys: List<Int>)
