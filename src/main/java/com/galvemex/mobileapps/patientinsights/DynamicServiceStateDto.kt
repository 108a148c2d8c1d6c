/*
 * Declaration order gives INACTIVE ordinal 0 and ACTIVE ordinal 1.
 */
package com.galvemex.mobileapps.patientinsights

enum class DynamicServiceStateDto {
    INACTIVE,
    ACTIVE
}
