package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Device files that the channel access reads and writes.
 */
public enum FileNameBridge {
    UNKNOWN,
    SHARED_CLIENT_DATA,
    FITTING_BLOB,
    USER_ADJUSTMENT_BLOB
}
