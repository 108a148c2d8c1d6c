package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Ear that a hearing device is fitted to.
 */
public enum DeviceFittingSideBridge {
    LEFT,
    RIGHT
}
