package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * How confidential the data of a connection object is.
 */
public enum ConfidentialityLevelBridge {
    NOT_CONFIDENTIAL,
    DEVICE_IDENTIFIABLE_INFORMATION,
    PERSONALLY_IDENTIFIABLE_INFORMATION,
    HEALTH_DATA,
    CRYPTO_SECRET_OR_IP
}
