/*
 * Builds the row models of the manage devices list from the values the device descriptor service
 * reports for each device. A missing name, type or version becomes an empty text.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices

import com.galvemex.mobileapps.audiologicalcore.Side
import javax.inject.Inject

class DeviceItemViewModelFactory @Inject constructor() {
    fun createDevicesItemViewModel(
        bluetoothDeviceName: String?,
        fittingSide: Side?,
        hiType: String?,
        imageVersion: String?,
    ): DevicesItemViewModel = DevicesItemViewModel(
        bluetoothDeviceName ?: "",
        fittingSide,
        hiType ?: "",
        imageVersion ?: "",
    )
}
