package com.galvemex.mobileapps.platformabstraction;

/**
 * Reports whether the device's location services are needed and on, asks the user to turn them
 * on, and tells observers when they are switched.
 */
public abstract class LocationServicesManager {
    public abstract boolean isNeeded();

    public abstract boolean isEnabled();

    public abstract void enable();

    public abstract void registerObserver(LocationServicesObserver observer);

    public abstract void unregisterObserver(LocationServicesObserver observer);
}
