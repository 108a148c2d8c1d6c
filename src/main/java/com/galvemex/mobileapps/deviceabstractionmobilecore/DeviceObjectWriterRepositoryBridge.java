package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Gives the object writer of a paired device.
 */
public abstract class DeviceObjectWriterRepositoryBridge {
    /** Null when the handle names no device */
    public abstract DeviceObjectWriterBridge getWriter(PairedDeviceHandleBridge handle);
}
