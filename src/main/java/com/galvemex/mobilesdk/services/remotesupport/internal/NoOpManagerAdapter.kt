package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.remotesupport.common.dto.PairedDevice
import com.galvemex.remotesupport.manager.connection.ConnectionManagerListener

/** The remote support side's device calls, each doing nothing; a manager overrides those it serves */
internal open class NoOpManagerAdapter {
    open fun getPairedDevices(): MutableList<PairedDevice> = mutableListOf()
    open fun addListener(listener: ConnectionManagerListener) {}
    open fun connect(deviceHandle: Int, bluetoothAddress: String) {}
    open fun disconnect(deviceHandle: Int) {}
    open fun send(deviceHandle: Int, data: ByteArray) {}
    open fun rebootHd(deviceHandle: Int) {}
}
