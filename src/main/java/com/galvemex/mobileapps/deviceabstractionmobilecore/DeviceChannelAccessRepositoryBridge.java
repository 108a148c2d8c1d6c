package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Gives the file access of a paired device.
 */
public abstract class DeviceChannelAccessRepositoryBridge {
    /** Null when the handle names no device */
    public abstract DeviceChannelAccessBridge getDeviceChannelAccessRepositoryBridge(PairedDeviceHandleBridge handle);
}
