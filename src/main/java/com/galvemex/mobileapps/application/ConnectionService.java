package com.galvemex.mobileapps.application;

/**
 * Connection of the hearing devices: observers of the connection state, the connected sides, the Bluetooth adapter and communication errors; connectAsync asks for the connection of the paired devices.
 */
public abstract class ConnectionService {
    public abstract void registerHiConnectionObserverAsync(HiConnectionObserver observer);

    public abstract void unregisterHiConnectionObserverAsync(HiConnectionObserver observer);

    public abstract void registerAvailableSidesObserverAsync(AvailableSidesObserver observer);

    public abstract void unregisterAvailableSidesObserverAsync(AvailableSidesObserver observer);

    public abstract void registerBluetoothAdapterStateObserverAsync(BluetoothAdapterStateObserver observer);

    public abstract void unregisterBluetoothAdapterStateObserverAsync(BluetoothAdapterStateObserver observer);

    public abstract void registerCommunicationErrorObserverAsync(CommunicationErrorObserver observer);

    public abstract void unregisterCommunicationErrorObserverAsync(CommunicationErrorObserver observer);

    public abstract void connectAsync();
}
