package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Who fitted the device.
 */
public enum DeviceFittingTypeBridge {
    UNKNOWN,
    DEFAULT_FITTING,
    CUSTOMER_FITTING,
    LOCKED
}
