package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * State of the MobileCoreBridge: ACTIVE between activate and deactivate.
 */
public enum ActivationStatus {
    ACTIVE,
    DEACTIVE
}
