package com.galvemex.mobileapps.userinterface;

import java.util.ArrayList;

/**
 * Told the whole list of paired devices when registered and on every change.
 */
public abstract class DeviceDescriptorServiceObserver {
    public abstract void onStateChanged(ArrayList<DeviceInformation> deviceInformation);
}
