/*
 * One row of the manage devices list: a paired hearing device's Bluetooth name, the side it is
 * fitted to, its type and its firmware image version, as the device descriptor service reported
 * them. The row's texts are built from these values; the model does not change once built.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices

import androidx.annotation.StringRes
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class DevicesItemViewModel(
    val deviceName: String,
    val fittingSide: Side?,
    val hiType: String,
    val imageVersion: String,
) : ViewModelBase() {

    /** The side's name as a string resource, for example "Left hearing device". */
    @get:StringRes
    val sideResourceId: Int
        get() = when (fittingSide) {
            Side.LEFT -> R.string.error_dialog_side_left
            Side.RIGHT -> R.string.error_dialog_side_right
            null -> R.string.managedevices_unknown_side
        }

    /** Type and firmware version on one line, e.g. "RIC 312 · 1.4.2"; a missing part is left out. */
    val details: String
        get() = listOf(hiType, imageVersion).filter { it.isNotBlank() }.joinToString(" \u00B7 ")
}
