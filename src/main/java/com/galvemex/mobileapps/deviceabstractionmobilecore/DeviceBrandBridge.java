package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Main brand of a hearing device.
 */
public enum DeviceBrandBridge {
    UNDEFINED,
    PHONAK,
    UNITRON,
    ADVANCEDBIONICS,
    HANSATON,
    VISTA
}
