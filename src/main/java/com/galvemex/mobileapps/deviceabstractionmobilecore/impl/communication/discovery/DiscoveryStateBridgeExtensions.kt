/*
 * Maps a running flag to RUNNING or IDLE, the values observers receive for discovery state
 * changes.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.discovery

import com.galvemex.mobileapps.deviceabstractionmobilecore.DiscoveryStateBridge

internal fun DiscoveryStateBridge(isRunning: Boolean): DiscoveryStateBridge =
    when (isRunning) {
        true -> DiscoveryStateBridge.RUNNING
        false -> DiscoveryStateBridge.IDLE
    }
