package com.galvemex.mobileapps.application;

/**
 * Kind of wireless accessory.
 */
public enum DmDeviceType {
    PARTNER_MIC,
    TV_CONNECTOR,
    ROGER,
    OTHER
}
