package com.galvemex.mobileapps.platformabstraction;

/**
 * Told the new connection type each time the device's network connection changes.
 */
public abstract class WebConnectivityObserver {
    public abstract void onConnectivityStateChanged(WebConnectionType webConnectionType);
}
