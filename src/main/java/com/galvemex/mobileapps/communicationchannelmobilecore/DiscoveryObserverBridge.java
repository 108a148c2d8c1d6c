package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Told of the devices that discovery finds, loses or sees pressing their button, and of changes of the discovery state.
 */
public abstract class DiscoveryObserverBridge {
    public abstract void deviceDiscoveredFromBridge(DeviceDescriptorBridge descriptor);

    public abstract void deviceDisappeared(DeviceDescriptorBridge descriptor);

    public abstract void deviceButtonPressed(DeviceDescriptorBridge descriptor);

    public abstract void discoveryStateChanged(DiscoveryStateBridge oldValue, DiscoveryStateBridge newValue);
}
