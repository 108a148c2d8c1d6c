package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Notifies of changes of device objects of one device.
 */
public abstract class DeviceObjectNotifierBridge {
    public abstract void registerObserver(java.util.ArrayList<Integer> objectIds, DeviceObjectObserverBridge objectObserver);

    public abstract void unregisterObserver(DeviceObjectObserverBridge objectObserver);

    public abstract BridgeLogger getLogger();
}
