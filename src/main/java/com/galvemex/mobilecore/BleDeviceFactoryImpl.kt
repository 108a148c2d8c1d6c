package com.galvemex.mobilecore

import android.content.Context

/**
 * The factory through which the native core builds its platform BLE devices (each with a
 * BondReceiver watching its bonding). The stand-in core simulates its devices and builds none; it
 * keeps its pairings in the context's files.
 */
class BleDeviceFactoryImpl(private val logService: LogService, override val context: Context) : BleDeviceFactory
