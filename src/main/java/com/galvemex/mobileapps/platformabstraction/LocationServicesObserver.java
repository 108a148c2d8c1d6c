package com.galvemex.mobileapps.platformabstraction;

/**
 * Told whether location services are on each time their setting changes.
 */
public abstract class LocationServicesObserver {
    public abstract void onEnabledStateChanged(boolean enabled);
}
