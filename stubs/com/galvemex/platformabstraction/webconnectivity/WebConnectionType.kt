/*
 * Stand-in for the platform-abstraction SDK library (not available here): the kind of network the
 * device is connected to.
 */
package com.galvemex.platformabstraction.webconnectivity

enum class WebConnectionType {
    NOT_CONNECTED,
    WIFI,
    WWAN,
    OTHER,
    UNKNOWN
}
