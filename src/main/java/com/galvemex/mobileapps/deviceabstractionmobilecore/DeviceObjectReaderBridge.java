package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Reads device objects of one device.
 */
public abstract class DeviceObjectReaderBridge {
    public abstract ReadResultBridge read(java.util.ArrayList<ObjectRequest> requests);

    public abstract BridgeLogger getLogger();
}
