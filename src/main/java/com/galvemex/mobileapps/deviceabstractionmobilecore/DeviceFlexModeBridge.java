package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Flex mode of a device; the core reports none, so UNDEFINED.
 */
public enum DeviceFlexModeBridge {
    UNDEFINED
}
