/*
 * Maps a core ConnectionState to the bridge enum. Connecting, connected, disconnecting and
 * disconnected become OPENING, OPEN, CLOSING and CLOSED, and any other state becomes UNDEFINED.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection

import com.galvemex.mobileapps.deviceabstractionmobilecore.ConnectionStateBridge
import com.galvemex.mobilecore.ConnectionState

fun ConnectionStateBridge(from: ConnectionState): ConnectionStateBridge = when (from) {
    ConnectionState.Connecting -> ConnectionStateBridge.OPENING
    ConnectionState.Connected -> ConnectionStateBridge.OPEN
    ConnectionState.Disconnecting -> ConnectionStateBridge.CLOSING
    ConnectionState.Disconnected -> ConnectionStateBridge.CLOSED
    else -> ConnectionStateBridge.UNDEFINED
}
