/*
 * Callback for connection state changes. OpenConnectionBridge passes connectionEnded true only
 * with CLOSED, and calls it on its handler thread.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection

import com.galvemex.mobileapps.deviceabstractionmobilecore.ConnectionStateBridge
import com.galvemex.mobilecore.Device

internal interface OpenConnectionObserver {
    fun onConnectingStateChanged(connectionState: ConnectionStateBridge, device: Device, connectionEnded: Boolean)
}
