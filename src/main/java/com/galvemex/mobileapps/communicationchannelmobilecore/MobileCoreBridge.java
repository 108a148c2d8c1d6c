package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Entry to the mobile core through the SDK: activates it and gives its bridges, which stay the same instances across activations.
 * The object access and file access bridges are those of deviceabstractionmobilecore, on the same
 * paired-device repository.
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

    public abstract com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceObjectReaderRepositoryBridge getDeviceObjectReaderRepositoryBridge();

    public abstract com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceObjectWriterRepositoryBridge getDeviceObjectWriterRepositoryBridge();

    public abstract com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceObjectNotifierRepositoryBridge getDeviceObjectNotifierRepositoryBridge();

    public abstract com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceChannelAccessRepositoryBridge getDeviceChannelAccessRepositoryBridge();

    public abstract void registerObserver(ErrorObserver observer);

    public abstract void unregisterObserver(ErrorObserver observer);
}
