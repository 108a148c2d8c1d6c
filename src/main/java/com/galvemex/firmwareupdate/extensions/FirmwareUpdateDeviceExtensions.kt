package com.galvemex.firmwareupdate.extensions

import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.model.DeviceUpdateState

val FirmwareUpdateDevice.serialNumber: String
    get() = descriptor.serialNumber

/** True when the device's stored update state shows an update that was started and not completed. */
val FirmwareUpdateDevice.isInterrupted: Boolean
    get() = descriptor.updateState >= DeviceUpdateState.INITIALIZE
