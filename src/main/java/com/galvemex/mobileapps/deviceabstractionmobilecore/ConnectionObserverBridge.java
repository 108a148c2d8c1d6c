package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Told of each state change of a connection.
 */
public abstract class ConnectionObserverBridge {
    public abstract void onConnectionStateChanged(ConnectionStateBridge state);
}
