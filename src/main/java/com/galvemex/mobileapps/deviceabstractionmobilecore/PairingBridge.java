package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Pairs discovered devices.
 */
public abstract class PairingBridge {
    /** Blocks until the pairing succeeded or failed */
    public abstract PairingResult pair(DeviceDescriptorBridge descriptor);

    public abstract BridgeLogger getLogger();
}
