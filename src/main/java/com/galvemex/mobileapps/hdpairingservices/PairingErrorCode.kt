/*
 * Why pairing a hearing device failed (NONE: it did not fail), as the pairing screen explains it.
 * The failure reasons are those of the core's pairing.
 */
package com.galvemex.mobileapps.hdpairingservices

enum class PairingErrorCode {
    NONE,
    UNKNOWN,
    ABORTED,
    CONNECTION_FAILED,
    OPERATION_TIMEOUT,
    REMOTE_NOT_PAIRABLE,
    REMOTE_PAIRING_LOST,
}
