package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Result of a pairing: the handle of the paired device, or an error.
 */
public final class PairingResult {

    /*package*/ final PairingError error;

    /*package*/ final PairedDeviceHandleBridge handle;

    public PairingResult(
            PairingError error,
            PairedDeviceHandleBridge handle) {
        this.error = error;
        this.handle = handle;
    }

    public PairingError getError() {
        return error;
    }

    public PairedDeviceHandleBridge getHandle() {
        return handle;
    }

    @Override
    public String toString() {
        return "PairingResult{" +
                "error=" + error +
                ",handle=" + handle +
        "}";
    }

}
