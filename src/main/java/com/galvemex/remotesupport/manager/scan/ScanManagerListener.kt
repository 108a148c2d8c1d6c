/*
 * Defines the callbacks through which a scan manager reports its run state and the devices it
 * sees.
 */
package com.galvemex.remotesupport.manager.scan

import com.galvemex.remotesupport.common.dto.Distributor
import com.galvemex.remotesupport.common.dto.FittingType
import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState
import com.galvemex.remotesupport.common.dto.HearingSystemType
import com.galvemex.remotesupport.common.dto.Position
import com.galvemex.remotesupport.common.error.RemoteSupportError

/** Told by a ScanManager of its state and of the devices it sees */
interface ScanManagerListener {
    fun didChangeState(state: GeneralState, error: RemoteSupportError?)

    /**
     * Carries what the device advertises; these dto enums have the same values as those nested in
     * Device.
     */
    fun didAddDevice(
        serialNumber: String, deviceId: Long, firmwareVersion: String, hardwareVersion: String, productNumber: String,
        position: Position, fittingType: FittingType, rssi: Int, batteryLevel: Int, distributor: Distributor,
        hearingSystemType: HearingSystemType,
    )

    /**
     * Later callbacks name the device only by serial number, the key first given in didAddDevice.
     */
    fun didRemoveDevice(serialNumber: String)

    fun didPressButton(serialNumber: String)
}
