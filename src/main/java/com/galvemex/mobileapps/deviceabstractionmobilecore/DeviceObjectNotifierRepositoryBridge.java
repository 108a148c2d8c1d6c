package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Gives the object notifier of a paired device.
 */
public abstract class DeviceObjectNotifierRepositoryBridge {
    /** Null when the handle names no device */
    public abstract DeviceObjectNotifierBridge getNotifier(PairedDeviceHandleBridge handle);
}
