/*
 * Where the connection to one device stands, as the connection analytics record it. A failure
 * carries the core's reason.
 */
package com.galvemex.mobilesdk.services.common.internal.connection

internal sealed class InternalConnectionState {
    data object Idle : InternalConnectionState()
    data object Connecting : InternalConnectionState()
    data object Connected : InternalConnectionState()
    data class ConnectionFailed(val reason: String) : InternalConnectionState()
    data object Disconnecting : InternalConnectionState()
    data class Disconnected(val reason: String) : InternalConnectionState()
}
