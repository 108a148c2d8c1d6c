/*
 * One service's hold on a device's link, named after the service. The link opens in the background;
 * waitForConnectedOrFailure tells how. Releasing gives the hold back (the link closes with the last
 * one). The interest also ends when the link drops.
 */
package com.galvemex.mobilesdk.services.common.internal.connection

import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.connection.DeviceConnection
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.takeWhile

internal class ConnectionInterest(
    val name: String,
    private val connection: DeviceConnection,
    private val opening: Deferred<Result<Unit>>,
) {
    private val released = MutableStateFlow(false)

    val connectionState: StateFlow<Connection.ConnectionState> = connection.connectionState

    suspend fun waitForConnectedOrFailure(): Result<Unit> = opening.await()

    /**
     * The link's states while this interest holds it; once released or once the link is down,
     * connectionStateToEmitWhenReleased, and the flow ends.
     */
    fun listenForConnectionChanges(connectionStateToEmitWhenReleased: Connection.ConnectionState): Flow<Connection.ConnectionState> = flow {
        combine(connectionState, released) { state, released -> state.takeUnless { released } }
            .takeWhile { it != null && it != Connection.ConnectionState.Disconnected }
            .collect { emit(it!!) }
        emit(connectionStateToEmitWhenReleased)
    }

    /** Only the first release counts */
    suspend fun release() {
        if (!released.compareAndSet(expect = false, update = true)) return
        if (opening.await().isSuccess) connection.close()
    }
}
