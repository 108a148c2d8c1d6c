package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Receives the log messages of one bridge.
 */
public abstract class BridgeLogger {
    public abstract void log(BridgeLogLevel optionalLevel, String optionalMessage);
}
