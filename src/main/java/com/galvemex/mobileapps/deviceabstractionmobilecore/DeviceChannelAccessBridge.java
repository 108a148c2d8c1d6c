package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Reads and writes files of one device.
 */
public abstract class DeviceChannelAccessBridge {
    public abstract FileReadResultBridge readFile(int id);

    /** Null on success */
    public abstract CommunicationFailureErrorBridge writeFile(int id, byte[] data);

    public abstract BridgeLogger getLogger();
}
