package com.galvemex.mobileapps.application;

/**
 * Told the hash of the fitting identifier when registered and on every change.
 */
public abstract class FittingIdentifierHashServiceObserver {
    public abstract void onStateChanged(String fittingIdentifierHash);
}
