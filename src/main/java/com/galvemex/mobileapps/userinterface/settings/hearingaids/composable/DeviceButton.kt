/*
 * One button of the hearing aids (devices) screen: which setting it opens (its type, which gives
 * its label) and what a click does. The types are the device settings the screen can offer.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.composable

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import com.galvemex.mobileapps.userinterface.R

enum class DeviceButtonType(@StringRes val titleId: Int) {
    TAP_CONTROL(R.string.tap_control_title),
    STREAMING_BLUETOOTH(R.string.hearing_aids_button_bluetooth_streaming),
    AUTO_ON(R.string.auto_on_title),
    BLUETOOTH(R.string.button_adaptive_bluetooth),
    ADJUSTMENTS(R.string.hearing_aids_button_adjustments),
    HD_FINDER(R.string.hearing_aids_button_hd_finder),
    CONNECTION_MANAGEMENT(R.string.connection_management),
    DEVICES(R.string.hearing_aids_button_devices),
}

@Immutable
data class DeviceButton(
    val type: DeviceButtonType,
    val onClick: () -> Unit,
)
