/*
 * Which tap-control adjustment page to open: the double-tap action (custom actions) or the tap
 * sensitivity. Passed to the adjustment screen as a Serializable argument.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment

enum class TapControlAdjustmentType {
    CUSTOM_ACTIONS,
    TAP_SENSITIVITY,
}
