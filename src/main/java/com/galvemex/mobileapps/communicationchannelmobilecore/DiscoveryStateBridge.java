package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Whether discovery runs.
 */
public enum DiscoveryStateBridge {
    IDLE,
    RUNNING
}
