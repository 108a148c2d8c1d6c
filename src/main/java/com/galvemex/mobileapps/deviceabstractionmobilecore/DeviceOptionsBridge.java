package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Hardware options that a device has, one per flag bit.
 */
public enum DeviceOptionsBridge {
    HAS_PUSH_BUTTON,
    HAS_VOLUME_CONTROL,
    HAS_COIL,
    HAS_MAGNETIC_DETECTOR
}
