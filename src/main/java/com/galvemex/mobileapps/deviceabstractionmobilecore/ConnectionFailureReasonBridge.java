/*
 * Carried as the reason of a ConnectionFailureErrorBridge. Unlike the communication failure
 * reasons, it has no UNKNOWN value.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Why a connection could not be opened.
 */
public enum ConnectionFailureReasonBridge {
    FAILED,
    CANCELLED,
    INVALID_STATE,
    INCOMPATIBLE_PROTOCOL,
    PAIRING_LOST,
    REMOTE_PAIRING_LOST,
    EXCLUSIVE_CONNECTION,
    BLUETOOTH_ADAPTER_TURNED_OFF,
    INSUFFICIENT_APP_PERMISSIONS,
    DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI,
    DEVICE_CROS_IDENTIFICATION_RX_OR_TX
}
