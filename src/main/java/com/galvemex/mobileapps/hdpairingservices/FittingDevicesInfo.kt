/*
 * One set of hearing devices found by discovery and paired together: the sides it fits and, for
 * each device, its side and Bluetooth name.
 */
package com.galvemex.mobileapps.hdpairingservices

import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.Sides

data class FittingDevicesInfo(
    val fittingSides: Sides,
    val deviceInfos: List<FittingDeviceInfo>,
)

data class FittingDeviceInfo(
    val side: Side?,
    val bluetoothDeviceName: String,
)
