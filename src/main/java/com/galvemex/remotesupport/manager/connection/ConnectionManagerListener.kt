package com.galvemex.remotesupport.manager.connection

import com.galvemex.remotesupport.common.dto.ConnectionStatus

/** Told of each connection state change of a device that remote support uses, and of the data it sends */
interface ConnectionManagerListener {
    fun didChangeConnectionStatus(status: ConnectionStatus)

    /** The device behind deviceHandle sent data */
    fun didReceiveData(deviceHandle: Int, data: ByteArray)
}
