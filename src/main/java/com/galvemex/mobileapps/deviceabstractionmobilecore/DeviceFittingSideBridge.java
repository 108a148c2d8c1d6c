package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Ear that a hearing device is fitted to.
 */
public enum DeviceFittingSideBridge {
    LEFT,
    RIGHT
}
