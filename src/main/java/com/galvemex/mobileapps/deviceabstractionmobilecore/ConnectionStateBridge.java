package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * State of a device connection as the bridge reports it.
 */
public enum ConnectionStateBridge {
    UNDEFINED,
    OPENING,
    OPEN,
    CLOSING,
    CLOSED
}
