package com.galvemex.mobilecore.device.connection

import kotlinx.coroutines.flow.StateFlow

/** A link to a device, as the device accesses see it */
interface Connection {
    val connectionState: StateFlow<ConnectionState>

    sealed interface ConnectionState {
        object Disconnected : ConnectionState
        object Connecting : ConnectionState
        object Disconnecting : ConnectionState

        /** fullyBooted is false while the device runs only its boot loader */
        data class Connected(val fullyBooted: Boolean = true) : ConnectionState
    }
}

class NotConnectedError(val state: Connection.ConnectionState) : Exception("Device not connected: $state")

class NotConnectedInFullyBootedLevel(val state: Connection.ConnectionState) : Exception("Device not connected in fully booted level: $state")

/** Success only while connected */
fun sanityCheck(connectionState: StateFlow<Connection.ConnectionState>): Result<Unit> =
    if (connectionState.value is Connection.ConnectionState.Connected) Result.success(Unit)
    else Result.failure(NotConnectedError(connectionState.value))

@JvmName("sanityCheckOf")
fun StateFlow<Connection.ConnectionState>.sanityCheck(): Result<Unit> = sanityCheck(this)

/** Success only while connected to the fully booted device */
fun fullyBootedSanityCheck(connectionState: StateFlow<Connection.ConnectionState>): Result<Unit> =
    if ((connectionState.value as? Connection.ConnectionState.Connected)?.fullyBooted == true) Result.success(Unit)
    else Result.failure(NotConnectedInFullyBootedLevel(connectionState.value))
