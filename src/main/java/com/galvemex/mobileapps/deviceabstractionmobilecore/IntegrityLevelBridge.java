package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * What a corrupted write of a connection object could cause.
 */
public enum IntegrityLevelBridge {
    NOTHING_CRITICAL,
    NON_PERSISTENT_DENIAL_OF_SERVICE,
    PERSISTENT_DENIAL_OF_SERVICE,
    BREACH_OF_MEDICAL_SAFETY,
    SUBVERSION_OF_SECURITY_MECHANISMS
}
