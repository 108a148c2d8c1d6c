/*
 * Converts each SDK DeviceState into the matching HiState connection phase, one to one; the when
 * has no else branch, so it must cover every DeviceState value.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.utils

import com.galvemex.hdfinder.models.HiState
import com.galvemex.mobilesdk.services.common.DeviceState

internal fun DeviceState.toHiState(): HiState {
    return when (this) {
        DeviceState.STOPPED -> HiState.DISCONNECTED
        DeviceState.STARTING -> HiState.CONNECTING
        DeviceState.RUNNING -> HiState.CONNECTED
        DeviceState.STOPPING -> HiState.DISCONNECTING
    }
}
