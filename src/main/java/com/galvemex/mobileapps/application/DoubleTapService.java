package com.galvemex.mobileapps.application;

/**
 * Double tap configuration of the hearing devices.
 */
public abstract class DoubleTapService {
    public abstract void registerObserverAsync(DoubleTapServiceObserver observer);

    public abstract void unregisterObserverAsync(DoubleTapServiceObserver observer);

    public abstract void syncDoubleTapConfigurationAsync();
}
