package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Who fitted the device.
 */
public enum DeviceFittingTypeBridge {
    UNKNOWN,
    DEFAULT_FITTING,
    CUSTOMER_FITTING,
    LOCKED
}
