package com.galvemex.mobileapps.application;

/**
 * Auto-on setting of the hearing devices.
 */
public abstract class AutoOnService {
    public abstract void registerObserverAsync(AutoOnServiceObserver observer);

    public abstract void unregisterObserverAsync(AutoOnServiceObserver observer);
}
