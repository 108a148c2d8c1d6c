/*
 * Holds one device's battery level as a final Percent; toString prints BatteryState{level=...},
 * with null shown as null.
 */
package com.galvemex.mobileapps.application;

/**
 * Battery level of one hearing device.
 */
public final class BatteryState {

    /*package*/ final Percent level;

    public BatteryState(
            Percent level) {
        this.level = level;
    }

    public Percent getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return "BatteryState{" +
                "level=" + level +
        "}";
    }

}
