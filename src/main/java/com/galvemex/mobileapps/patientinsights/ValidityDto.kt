/*
 * Two-state flag, given per entry in HIStateInfoDto's device tables.
 */
package com.galvemex.mobileapps.patientinsights

enum class ValidityDto {
    VALID,
    INVALID
}
