package com.galvemex.mobilecore

import android.content.Context

/**
 * The factory through which the native core builds its platform BLE devices (each with a
 * BondReceiver watching its bonding). The stand-in core simulates its devices and builds none.
 */
class BleDeviceFactoryImpl(private val logService: LogService, private val context: Context) : BleDeviceFactory
