package com.galvemex.mobileapps.application;

/**
 * Told the battery state of each side when registered and on every change; null for a side without a value.
 */
public abstract class BatteryStateServiceObserver {
    public abstract void onStateChanged(BatteryState leftBatteryState, BatteryState rightBatteryState, BatteryStateOfCharge leftBatteryStateOfCharge, BatteryStateOfCharge rightBatteryStateOfCharge);
}
