package com.galvemex.mobileapps.application;

/**
 * Told the Bluetooth adapter state when registered and on every change.
 */
public abstract class BluetoothAdapterStateObserver {
    public abstract void onBluetoothAdapterStateChanged(BluetoothAdapterState bluetoothAdapterState);
}
