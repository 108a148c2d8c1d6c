package com.galvemex.remotesupport.manager.connection

import com.galvemex.remotesupport.common.dto.ConnectionStatus

/** Told of each connection state change of a device that remote support uses */
interface ConnectionManagerListener {
    fun didChangeConnectionStatus(status: ConnectionStatus)
}
