package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Gives the object reader of a paired device.
 */
public abstract class DeviceObjectReaderRepositoryBridge {
    /** Null when the handle names no device */
    public abstract DeviceObjectReaderBridge getReader(PairedDeviceHandleBridge handle);
}
