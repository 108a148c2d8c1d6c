package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Main brand of a hearing device; UNKNOWN for a brand without its own value.
 */
public enum DeviceBrandBridge {
    UNDEFINED,
    PHONAK,
    UNITRON,
    ADVANCEDBIONICS,
    HANSATON,
    VISTA,
    SENNHEISER,
    UNKNOWN
}
