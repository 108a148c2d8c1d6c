package com.galvemex.mobileapps.application;

/**
 * Told the wearing time of each side when registered and on every change; null for a side without a value.
 */
public abstract class WearingTimeServiceObserver {
    public abstract void onStateChanged(WearingTime leftWearingTime, WearingTime rightWearingTime);
}
