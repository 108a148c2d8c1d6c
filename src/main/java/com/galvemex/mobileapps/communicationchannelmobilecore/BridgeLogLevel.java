package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Severity of a message given to a BridgeLogger.
 */
public enum BridgeLogLevel {
    DEBUG,
    ERROR
}
