package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Told of each change of the Bluetooth adapter state.
 */
public abstract class BluetoothAdapterObserverBridge {
    public abstract void stateChanged(BluetoothAdapterStateBridge oldState, BluetoothAdapterStateBridge newState);
}
