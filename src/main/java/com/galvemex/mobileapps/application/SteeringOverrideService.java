package com.galvemex.mobileapps.application;

/**
 * Steering override of the hearing devices.
 */
public abstract class SteeringOverrideService {
    public abstract void registerObserverAsync(SteeringOverrideServiceObserver observer);

    public abstract void unregisterObserverAsync(SteeringOverrideServiceObserver observer);
}
