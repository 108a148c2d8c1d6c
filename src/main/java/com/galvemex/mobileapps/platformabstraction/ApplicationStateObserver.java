package com.galvemex.mobileapps.platformabstraction;

/**
 * Registered with an ApplicationStateProvider; told each new state of the app.
 */
public abstract class ApplicationStateObserver {
    public abstract void onApplicationStateChanged(ApplicationState applicationState);
}
