package com.galvemex.remotesupport.model.scan

import com.galvemex.remotesupport.model.device.Device

/** A device that the scan sees, with what it advertises */
data class ScannedDevice(
    override val serialNumber: String,
    val deviceId: Long,
    val firmwareVersion: String,
    val hardwareVersion: String,
    val productNumber: String,
    val position: Device.Position,
    val fittingType: Device.FittingType,
    val rssi: Int,
    val batteryLevel: Int,
    val distributor: Device.Distributor,
    val hearingSystemType: Device.HearingSystemType,
) : Device()
