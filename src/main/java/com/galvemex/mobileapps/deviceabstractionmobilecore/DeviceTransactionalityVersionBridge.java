package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Transactionality version of a device; the core reports none, so UNDEFINED.
 */
public enum DeviceTransactionalityVersionBridge {
    UNDEFINED
}
