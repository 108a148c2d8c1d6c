package com.galvemex.mobilecore

import android.bluetooth.BluetoothAdapter
import android.content.Context
import com.galvemex.mobilecore.broadcastreceivers.BondReceiver

/** Builds the bonding watch of a remote device for the core */
class BleDeviceFactoryImpl(private val logService: LogService, private val context: Context) : BleDeviceFactory {
    override fun createBondReceiver(address: String): BondReceiver =
        BondReceiver(logService, context, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address))
}
