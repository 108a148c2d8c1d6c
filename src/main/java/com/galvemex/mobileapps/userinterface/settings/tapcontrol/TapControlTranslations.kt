/*
 * The labels the tap-control screen shows for a device's double-tap action and tap sensitivity:
 * the same texts as the options of the adjustment pages.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol

import android.content.Context
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity

fun DoubleTapAction.translateTapGestureType(context: Context): String = context.getString(
    when (this) {
        DoubleTapAction.STREAMPAUSERESUME -> R.string.tap_control_custom_actions_page_toggle_steaming
        DoubleTapAction.VOICEASSISTANT -> R.string.tap_control_custom_actions_page_voice_assistant
        DoubleTapAction.NONE -> R.string.tap_control_custom_actions_page_off
    }
)

fun TapSensitivity.translateTapSensitivity(context: Context): String = context.getString(
    when (this) {
        TapSensitivity.HIGH -> R.string.tap_control_tap_sensitivity_page_light
        TapSensitivity.MEDIUM -> R.string.tap_control_tap_sensitivity_page_medium
        TapSensitivity.LOW -> R.string.tap_control_tap_sensitivity_page_firm
    }
)
