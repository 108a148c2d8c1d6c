/*
 * Holds one device's state of charge as a final Percent in bsocLevel; toString prints
 * BatteryStateOfCharge{bsocLevel=...}, with a null level shown as null.
 */
package com.galvemex.mobileapps.application;

/**
 * Battery state of charge of one hearing device.
 */
public final class BatteryStateOfCharge {

    /*package*/ final Percent bsocLevel;

    public BatteryStateOfCharge(
            Percent bsocLevel) {
        this.bsocLevel = bsocLevel;
    }

    public Percent getBsocLevel() {
        return bsocLevel;
    }

    @Override
    public String toString() {
        return "BatteryStateOfCharge{" +
                "bsocLevel=" + bsocLevel +
        "}";
    }

}
