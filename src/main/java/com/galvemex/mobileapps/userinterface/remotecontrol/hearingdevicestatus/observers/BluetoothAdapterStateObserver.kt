/*
 * Receives the phone's Bluetooth adapter state (on, off, turning on or off) and hands it to the
 * injected callback on the main thread, after logging it verbosely.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.observers

import com.galvemex.mobileapps.application.BluetoothAdapterState
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class BluetoothAdapterStateObserver(
    private val platformLogger: PlatformLogger,
    private val updateBluetoothAdapterState: (BluetoothAdapterState?) -> Unit
) : com.galvemex.mobileapps.application.BluetoothAdapterStateObserver() {

    override fun onBluetoothAdapterStateChanged(bluetoothAdapterState: BluetoothAdapterState?) {
        ThreadHelper.postOnMainThread {
            platformLogger.log(
                LogLevel.VERBOSE,
                "HearingDeviceStatusViewModel: Received new BluetoothAdapterState: $bluetoothAdapterState"
            )
            updateBluetoothAdapterState(bluetoothAdapterState)
        }
    }
}
