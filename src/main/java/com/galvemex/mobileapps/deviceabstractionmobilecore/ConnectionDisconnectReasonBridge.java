package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Why the last connection ended; UNDEFINED unless the remote side ended it.
 */
public enum ConnectionDisconnectReasonBridge {
    UNDEFINED,
    REMOTE_USER_TERMINATED_CONNECTION
}
