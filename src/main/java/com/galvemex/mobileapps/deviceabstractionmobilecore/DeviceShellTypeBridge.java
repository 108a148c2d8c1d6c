package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Shell type of a device; the core reports none, so UNDEFINED.
 */
public enum DeviceShellTypeBridge {
    UNDEFINED
}
