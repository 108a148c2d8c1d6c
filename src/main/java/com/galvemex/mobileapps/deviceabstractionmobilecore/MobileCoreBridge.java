/*
 * Root of the bridges. Discovery yields descriptors, pairing turns one into a
 * PairedDeviceHandleBridge, and each repository maps that handle to the connection, reader,
 * writer, notifier or file access of the same device. activate and deactivate switch the core,
 * getStatus reports its state, and error observers are registered here.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Entry to the mobile core: activates it and gives its bridges, which stay the same instances across activations.
 */
public abstract class MobileCoreBridge {
    public abstract void activate();

    public abstract void deactivate();

    public abstract ActivationStatus getStatus();

    public abstract BridgeLogger getLogger();

    public abstract BluetoothAdapterBridge getBluetoothAdapterBridge();

    public abstract DiscoveryBridge getDiscoveryBridge();

    public abstract PairingBridge getPairingBridge();

    public abstract ConnectionRepositoryBridge getConnectionRepositoryBridge();

    public abstract DeviceObjectReaderRepositoryBridge getDeviceObjectReaderRepositoryBridge();

    public abstract DeviceObjectWriterRepositoryBridge getDeviceObjectWriterRepositoryBridge();

    public abstract DeviceObjectNotifierRepositoryBridge getDeviceObjectNotifierRepositoryBridge();

    public abstract DeviceChannelAccessRepositoryBridge getDeviceChannelAccessRepositoryBridge();

    public abstract void registerObserver(ErrorObserver observer);

    public abstract void unregisterObserver(ErrorObserver observer);
}
