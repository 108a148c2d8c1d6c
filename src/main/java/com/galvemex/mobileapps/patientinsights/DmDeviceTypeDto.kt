/*
 * An exhaustive when over this enum must handle all four values.
 */
package com.galvemex.mobileapps.patientinsights

enum class DmDeviceTypeDto {
    PARTNER_MIC,
    TV_CONNECTOR,
    ROGER,
    OTHER
}
