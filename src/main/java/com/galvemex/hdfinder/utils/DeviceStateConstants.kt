/*
 * Timing of the connection states that GetAdvancedHiStateUseCase emits, in milliseconds.
 */
package com.galvemex.hdfinder.utils

data class ConnectionDelayValues(
    val connectedToNormalDelay: Long,
    val connectingToDisconnectedDelay: Long,
    val disconnectedToConnectingDelay: Long,
)

object DeviceStateConstants {
    val connectionDelayValues = ConnectionDelayValues(
        connectedToNormalDelay = 2_000L,
        connectingToDisconnectedDelay = 1_000L,
        disconnectedToConnectingDelay = 1_000L,
    )
}
