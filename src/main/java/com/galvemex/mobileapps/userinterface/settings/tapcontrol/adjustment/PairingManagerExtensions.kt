/*
 * Finds the paired device of one side for the tap-control adjustment page, which works on a single
 * device. Throws NoSuchElementException when no device of that side is paired.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobilesdk.common.Side

internal suspend fun PairingManager.getDeviceKey(side: Side): DeviceKey =
    getPairedDevices().first { it.side == side }
