package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Whether discovery runs.
 */
public enum DiscoveryStateBridge {
    IDLE,
    RUNNING
}
