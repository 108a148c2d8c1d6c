package com.galvemex.mobileapps.applicationstaterepository;

/**
 * Remembers, per side, the handle of the hearing device that was connected last, and tells the
 * registered observers when one of them changes.
 */
public abstract class ConnectedDeviceInfo {
    public abstract void registerObserver(ConnectedDeviceInfoObserver observer);

    public abstract void unregisterObserver(ConnectedDeviceInfoObserver observer);
}
