/*
 * Four constants, named like the prefixes of HIStateInfoDto's device and service tables.
 */
package com.galvemex.mobileapps.patientinsights

enum class MediaSenseOsTypeDto {
    A2DP,
    BT_CLASSIC,
    DM30,
    DM
}
