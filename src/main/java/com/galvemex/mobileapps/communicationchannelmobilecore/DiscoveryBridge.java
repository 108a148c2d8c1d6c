package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Starts and stops the discovery of hearing devices and tells observers what it finds.
 */
public abstract class DiscoveryBridge {
    public abstract BridgeLogger getLogger();

    public abstract boolean canStart();

    public abstract boolean canStop();

    /** Blocks until discovery runs; null on success, else why it could not start */
    public abstract DiscoveryStateFailedReasonBridge start();

    public abstract void stop();

    public abstract void registerObserver(DiscoveryObserverBridge discoveryObserver);

    public abstract void unregisterObserver(DiscoveryObserverBridge discoveryObserver);
}
