package com.galvemex.remotesupport.model.scan

import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState
import com.galvemex.remotesupport.common.error.RemoteSupportError

/** Bound to a Scan: told of its state and of the devices it sees */
interface ScanObserver {
    /** Called on binding; devices are given only while the scan runs. False refuses the binding */
    fun initializeScan(state: GeneralState, devices: ArrayList<ScannedDevice>?): Boolean

    fun onDidChangeScan(state: GeneralState, error: RemoteSupportError?)

    fun onDidAdd(device: ScannedDevice)

    fun onDidRemove(device: ScannedDevice)

    fun onDidPressButton(device: ScannedDevice)
}
