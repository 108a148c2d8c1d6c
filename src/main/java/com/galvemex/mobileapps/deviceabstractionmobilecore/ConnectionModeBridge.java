package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Link mode asked for when a connection is opened.
 */
public enum ConnectionModeBridge {
    HIGH_THROUGHPUT,
    STANDARD
}
