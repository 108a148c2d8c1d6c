/*
 * An exhaustive when over this enum must handle both values.
 */
package com.galvemex.mobileapps.patientinsights

enum class AutomatTypeDto {
    STANDARD,
    GHOST
}
