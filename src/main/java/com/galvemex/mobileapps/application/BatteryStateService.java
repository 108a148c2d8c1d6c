package com.galvemex.mobileapps.application;

/**
 * Battery state of the hearing devices.
 */
public abstract class BatteryStateService {
    public abstract void registerObserverAsync(BatteryStateServiceObserver observer);

    public abstract void unregisterObserverAsync(BatteryStateServiceObserver observer);
}
