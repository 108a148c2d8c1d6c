package com.galvemex.mobileapps.application;

/**
 * Whether the advanced controls are available per side.
 */
public abstract class AdvancedControlAvailabilityService {
    public abstract void registerObserverAsync(AdvancedControlAvailabilityServiceObserver observer);

    public abstract void unregisterObserverAsync(AdvancedControlAvailabilityServiceObserver observer);
}
