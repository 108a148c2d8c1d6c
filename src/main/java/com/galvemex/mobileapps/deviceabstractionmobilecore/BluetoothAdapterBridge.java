package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * The phone's Bluetooth adapter.
 */
public abstract class BluetoothAdapterBridge {
    public abstract BridgeLogger getLogger();

    public abstract BluetoothAdapterStateBridge getCurrentState();

    /** False when the phone has no Bluetooth adapter */
    public abstract boolean isStateChangePossible();

    public abstract void enable();

    public abstract void disable();

    public abstract void registerObserver(BluetoothAdapterObserverBridge bluetoothAdapterObserver);

    public abstract void unregisterObserver(BluetoothAdapterObserverBridge bluetoothAdapterObserver);
}
