package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Receiver of a device; the core reports none, so UNDEFINED.
 */
public enum DeviceReceiverBridge {
    UNDEFINED
}
