/*
 * Holds mutable connection state. The client handle and disconnect reason start null, while the
 * connection result starts as a failure with reason Failed.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection

import com.galvemex.mobilecore.ConnectionFailureReason
import com.galvemex.mobilecore.DisconnectReason

internal data class CriticalState(
    var clientHandle: Int? = null,
    var connectionFailureReason: Result<Any?> = Result.failure(ConnectionFailedException(ConnectionFailureReason.Failed)),
    var disconnectReason: DisconnectReason? = null
)
