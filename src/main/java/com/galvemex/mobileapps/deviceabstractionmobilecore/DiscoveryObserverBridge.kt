package com.galvemex.mobileapps.deviceabstractionmobilecore

/**
 * Told of the devices that discovery finds, loses or sees pressing their button, and of changes
 * of the discovery state.
 */
abstract class DiscoveryObserverBridge {
    abstract fun deviceDiscoveredFromBridge(descriptor: DeviceDescriptorBridge)

    abstract fun deviceDisappeared(descriptor: DeviceDescriptorBridge)

    abstract fun deviceButtonPressed(descriptor: DeviceDescriptorBridge)

    abstract fun discoveryStateChanged(oldValue: DiscoveryStateBridge, newValue: DiscoveryStateBridge)
}
