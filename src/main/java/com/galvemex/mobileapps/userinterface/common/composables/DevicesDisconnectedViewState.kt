/*
 * Lists the states of the disconnected-devices view, each carrying whether a retry is offered, a
 * spinner status and a label string resource; only ERROR and IDLE are retryable.
 */
package com.galvemex.mobileapps.userinterface.common.composables

import com.galvemex.mobileapps.userinterface.R

enum class DevicesDisconnectedViewState(val isRetryable: Boolean, val spinnerStatus: SpinnerStatus, val labelRes: Int) {
    CONNECTING(false, SpinnerStatus.ANIMATING, R.string.noconnection_reconnecting),
    ERROR(true, SpinnerStatus.ERROR, R.string.noconnection_error),
    CONNECTED(false, SpinnerStatus.SUCCESS, R.string.noconnection_reconnected),
    IDLE(true, SpinnerStatus.NONE, R.string.noconnection_title),
}
