package com.galvemex.mobileapps.patientinsights

/**
 * Two-valued type; declaration order gives the first ordinal 0, the second 1.
 */
enum class RogerTypeDto {
    ROGER_DM,
    ROGER_DIRECT
}
