/*
 * Whether calls over HFP use the wide band (adaptive bandwidth).
 */
package com.galvemex.mobilesdk.services.configuration.hfpwideband

enum class HfpWideBandState {
    ENABLED,
    DISABLED,
}
