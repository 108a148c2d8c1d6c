package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Why a read, write or file access on a connected device failed; UNKNOWN for any reason without its own value.
 */
public enum CommunicationFailureReasonBridge {
    NOT_CONNECTED,
    COMMUNICATION_FAILED,
    DEVICE_BATTERY_LOW,
    DEVICE_LOGIC_ERROR,
    INVALID_DEVICE_LOCK_STATE,
    PERSISTENT_ACCESS_ID_CHECK_FAILED,
    VOLATILE_ACCESS_ID_CHECK_FAILED,
    PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILED,
    OPERATION_FAILED,
    UNKNOWN
}
