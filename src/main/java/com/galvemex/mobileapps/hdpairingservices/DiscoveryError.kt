/*
 * Why discovery of hearing devices reported an error.
 */
package com.galvemex.mobileapps.hdpairingservices

enum class DiscoveryError {
    BLUETOOTH_UNAVAILABLE,
    SCAN_FAILED,
}
