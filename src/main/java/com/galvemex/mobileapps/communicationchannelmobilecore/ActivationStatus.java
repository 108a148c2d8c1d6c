package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * State of the MobileCoreBridge: ACTIVE between activate and deactivate.
 */
public enum ActivationStatus {
    ACTIVE,
    DEACTIVE
}
