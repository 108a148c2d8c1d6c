package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Gives the connection of a paired device.
 */
public abstract class ConnectionRepositoryBridge {
    /** Null when the handle names no device */
    public abstract ConnectionBridge getConnection(PairedDeviceHandleBridge handle);
}
