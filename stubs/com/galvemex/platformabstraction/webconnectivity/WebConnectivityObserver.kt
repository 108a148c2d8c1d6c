/*
 * Stand-in for the platform-abstraction SDK library (not available here): told the new connection
 * type each time the device's default network changes.
 */
package com.galvemex.platformabstraction.webconnectivity

interface WebConnectivityObserver {
    fun onConnectivityStateChanged(webConnectionType: WebConnectionType)
}
