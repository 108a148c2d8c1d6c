/*
 * Maps a core disconnect reason to its bridge counterpart, where only a remote termination keeps a
 * distinct value; overruled, locally terminated, any other reason and a null input all become
 * UNDEFINED.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection

import com.galvemex.mobileapps.deviceabstractionmobilecore.ConnectionDisconnectReasonBridge
import com.galvemex.mobilecore.DisconnectReason

public fun ConnectionDisconnectReasonBridge(from: DisconnectReason?): ConnectionDisconnectReasonBridge {
    from?.let {
        return when (it) {
            DisconnectReason.Overruled -> ConnectionDisconnectReasonBridge.UNDEFINED
            DisconnectReason.LocalTerminated -> ConnectionDisconnectReasonBridge.UNDEFINED
            DisconnectReason.RemoteTerminated -> ConnectionDisconnectReasonBridge.REMOTE_USER_TERMINATED_CONNECTION
            else -> ConnectionDisconnectReasonBridge.UNDEFINED
        }
    }
    // Reached only when the input is null.
    return ConnectionDisconnectReasonBridge.UNDEFINED
}
