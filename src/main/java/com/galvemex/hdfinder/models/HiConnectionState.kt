/*
 * What the finder shows for one side: not paired (None), no state known (Unconnectable), the
 * alternating Connecting/Disconnected of a device being looked for, or Connected, first
 * JustConnected and then Normal.
 */
package com.galvemex.hdfinder.models

sealed interface HiConnectionState {
    data object None : HiConnectionState
    data object Unconnectable : HiConnectionState
    data object Connecting : HiConnectionState
    data object Disconnected : HiConnectionState

    sealed interface Connected : HiConnectionState {
        data object JustConnected : Connected
        data object Normal : Connected
    }
}
