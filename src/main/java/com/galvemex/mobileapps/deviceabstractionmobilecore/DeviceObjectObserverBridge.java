package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Told when observed device objects change.
 */
public abstract class DeviceObjectObserverBridge {
    /** objectIds: changed objects sent without content; objects: those sent with it */
    public abstract void onDeviceObjectChanged(java.util.ArrayList<Integer> objectIds, java.util.ArrayList<ObjectResponse> objects);
}
