package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Whether the phone's Bluetooth adapter is on.
 */
public enum BluetoothAdapterStateBridge {
    ENABLED,
    DISABLED
}
