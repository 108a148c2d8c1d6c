package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Severity of a message given to a BridgeLogger.
 */
public enum BridgeLogLevel {
    DEBUG,
    ERROR
}
