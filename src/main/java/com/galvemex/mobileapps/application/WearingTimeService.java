package com.galvemex.mobileapps.application;

/**
 * Wearing time of the hearing devices.
 */
public abstract class WearingTimeService {
    public abstract void registerObserverAsync(WearingTimeServiceObserver observer);

    public abstract void unregisterObserverAsync(WearingTimeServiceObserver observer);
}
