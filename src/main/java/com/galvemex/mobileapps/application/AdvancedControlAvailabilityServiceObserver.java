package com.galvemex.mobileapps.application;

/**
 * Told per side whether advanced control is available, when registered and on every change.
 */
public abstract class AdvancedControlAvailabilityServiceObserver {
    public abstract void onStateChanged(boolean leftIsAvailable, boolean rightIsAvailable);
}
