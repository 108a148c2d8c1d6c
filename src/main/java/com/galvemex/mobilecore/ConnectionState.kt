package com.galvemex.mobilecore

/** The connection state of a device, or of one client's view of it */
enum class ConnectionState {
    Connecting,
    Connected,
    Disconnecting,
    Disconnected
}
