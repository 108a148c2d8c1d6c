package com.galvemex.mobileapps.platformabstraction;

/**
 * Kind of network the device is connected to; NOT_CONNECTED when there is none.
 */
public enum WebConnectionType {
    NOT_CONNECTED,
    WIFI,
    WWAN,
    OTHER,
    UNKNOWN
}
