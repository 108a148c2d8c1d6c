package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.bluetoothadapter

import android.content.Context
import com.galvemex.mobilecore.BluetoothAdapterService

/** Holds the core's Bluetooth adapter service while the MobileCoreBridge is active */
class BluetoothAdapterBridge(private val context: Context) :
    com.galvemex.mobileapps.communicationchannelmobilecore.BluetoothAdapterBridge() {
    private var service: BluetoothAdapterService? = null

    fun setService(service: BluetoothAdapterService?) {
        this.service = service
    }
}
