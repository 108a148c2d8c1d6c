package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Test state of a device; the core reports none, so DEFAULT.
 */
public enum DeviceTestStateBridge {
    DEFAULT
}
