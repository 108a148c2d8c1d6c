package com.galvemex.mobileapps.userinterface;

/**
 * The hearing devices paired with the app, described for display.
 */
public abstract class DeviceDescriptorService {
    public abstract void registerObserverAsync(DeviceDescriptorServiceObserver observer);

    public abstract void unregisterObserverAsync(DeviceDescriptorServiceObserver observer);
}
