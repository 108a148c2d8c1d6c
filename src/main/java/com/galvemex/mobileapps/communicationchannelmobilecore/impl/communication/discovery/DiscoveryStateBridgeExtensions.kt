package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery

import com.galvemex.mobileapps.communicationchannelmobilecore.DiscoveryStateBridge

/** true maps to RUNNING and false to IDLE */
internal fun DiscoveryStateBridge(isRunning: Boolean): DiscoveryStateBridge =
    if (isRunning) DiscoveryStateBridge.RUNNING else DiscoveryStateBridge.IDLE
