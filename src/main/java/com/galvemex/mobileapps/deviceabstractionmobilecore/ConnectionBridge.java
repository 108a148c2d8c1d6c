package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * The connection to one paired device.
 */
public abstract class ConnectionBridge {
    /** Blocks until the device is connected and the requested objects are read, or the open failed */
    public abstract OpenResultBridge open(OpenOptionsBridge options, java.util.ArrayList<ObjectRequest> requests);

    public abstract ConnectionStateBridge getConnectionState();

    /** Null until a connection was open */
    public abstract DeviceDescriptorBridge getDeviceDescriptor();

    public abstract PairedDeviceHandleBridge getPairedDeviceHandle();

    public abstract ConnectionDisconnectReasonBridge getDisconnectReason();

    public abstract void close();

    public abstract void registerObserver(ConnectionObserverBridge observer);

    public abstract void unregisterObserver(ConnectionObserverBridge observer);

    public abstract BridgeLogger getLogger();
}
