package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Opaque handle of a paired device, as the pairing returned it; it is stored and given back to find the device again.
 */
public final class PairedDeviceHandleBridge {

    /*package*/ final byte[] serializedHandle;

    public PairedDeviceHandleBridge(
            byte[] serializedHandle) {
        this.serializedHandle = serializedHandle;
    }

    public byte[] getSerializedHandle() {
        return serializedHandle;
    }

    @Override
    public String toString() {
        return "PairedDeviceHandleBridge{" +
                "serializedHandle=" + serializedHandle +
        "}";
    }

}
