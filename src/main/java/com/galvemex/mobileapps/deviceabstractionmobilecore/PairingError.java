/*
 * Error part of PairingResult: the reason, together with the serial number that
 * DeviceDescriptorBridge also exposes for the device.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * A failed pairing: the device's serial number and the reason.
 */
public final class PairingError {

    /*package*/ final String serialNumber;

    /*package*/ final PairingErrorReason reason;

    /**
     * Both values are stored unchecked, and null is kept as given.
     */
    public PairingError(
            String serialNumber,
            PairingErrorReason reason) {
        this.serialNumber = serialNumber;
        this.reason = reason;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public PairingErrorReason getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "PairingError{" +
                "serialNumber=" + serialNumber +
                ",reason=" + reason +
        "}";
    }

}
