package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Writes device objects of one device.
 */
public abstract class DeviceObjectWriterBridge {
    /** Null on success */
    public abstract CommunicationFailureErrorBridge write(java.util.ArrayList<ObjectMessage> messages);

    public abstract BridgeLogger getLogger();
}
