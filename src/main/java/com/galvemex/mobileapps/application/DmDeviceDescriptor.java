/*
 * Describes one accessory entry by its DmDeviceType, an integer network id and a Validity, in the
 * form listed in HIStateInfo's dmDeviceTable.
 */
package com.galvemex.mobileapps.application;

/**
 * A wireless accessory known to the hearing device.
 */
public final class DmDeviceDescriptor {

    /*package*/ final DmDeviceType deviceType;

    /*package*/ final int networkId;

    /*package*/ final Validity validity;

    /**
     * networkId is a primitive int and cannot be null, unlike deviceType and validity, which are
     * stored even when null.
     */
    public DmDeviceDescriptor(
            DmDeviceType deviceType,
            int networkId,
            Validity validity) {
        this.deviceType = deviceType;
        this.networkId = networkId;
        this.validity = validity;
    }

    public DmDeviceType getDeviceType() {
        return deviceType;
    }

    public int getNetworkId() {
        return networkId;
    }

    public Validity getValidity() {
        return validity;
    }

    /**
     * Prints the fields in constructor order, with no spaces after the commas.
     */
    @Override
    public String toString() {
        return "DmDeviceDescriptor{" +
                "deviceType=" + deviceType +
                "," + "networkId=" + networkId +
                "," + "validity=" + validity +
        "}";
    }

}
