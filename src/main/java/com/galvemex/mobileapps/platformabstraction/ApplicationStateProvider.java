package com.galvemex.mobileapps.platformabstraction;

/**
 * Reports the app's current lifecycle state and tells registered observers when it changes.
 */
public abstract class ApplicationStateProvider {
    public abstract ApplicationState getApplicationState();

    public abstract void registerObserver(ApplicationStateObserver observer);

    public abstract void unregisterObserver(ApplicationStateObserver observer);
}
