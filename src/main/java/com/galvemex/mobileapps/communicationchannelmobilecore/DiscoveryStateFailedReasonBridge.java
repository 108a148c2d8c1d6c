package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Why discovery could not start; UNKNOWN also for a start that timed out.
 */
public enum DiscoveryStateFailedReasonBridge {
    BLUETOOTH_ADAPTER_TURNED_OFF,
    INSUFFICIENT_APP_PERMISSIONS,
    BLE_SCAN_ERROR,
    DISCOVERY_IN_PROGRESS,
    PAIRING_IN_PROGRESS,
    UNKNOWN
}
