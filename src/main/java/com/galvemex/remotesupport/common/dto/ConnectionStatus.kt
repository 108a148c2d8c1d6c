package com.galvemex.remotesupport.common.dto

/** A connection state change of the device behind deviceHandle; error tells why it dropped, if it did */
data class ConnectionStatus(val deviceHandle: Int, val state: State, val error: String?) {
    enum class State { CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED }
}
