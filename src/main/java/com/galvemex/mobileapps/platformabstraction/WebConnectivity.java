package com.galvemex.mobileapps.platformabstraction;

/**
 * Reports whether the device can reach the internet and tells observers when its connection
 * type changes.
 */
public abstract class WebConnectivity {
    public abstract boolean isConnectedToInternet();

    public abstract void registerObserver(WebConnectivityObserver observer);

    public abstract void unregisterObserver(WebConnectivityObserver observer);
}
