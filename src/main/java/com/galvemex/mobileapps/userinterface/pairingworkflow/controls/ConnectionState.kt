/*
 * The pairing progress of one hearing device as the pairing screen shows it: not being paired,
 * being paired, paired, or failed.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.controls

enum class ConnectionState {
    None,
    Connecting,
    ConnectionSuccessful,
    ConnectionFailed,
}
