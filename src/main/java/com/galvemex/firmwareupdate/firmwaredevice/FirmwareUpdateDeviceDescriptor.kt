package com.galvemex.firmwareupdate.firmwaredevice

import com.galvemex.firmwareupdate.model.DeviceUpdateState

/**
 * What a device reported about itself when it connected. productId holds the product type and the
 * product version separated by ';', e.g. "ABC;1.2".
 */
data class FirmwareUpdateDeviceDescriptor(
    val serialNumber: String,
    val productId: String,
    val updateState: DeviceUpdateState,
)

/** The product version part of productId, or null when productId carries none. */
val FirmwareUpdateDeviceDescriptor.version: String?
    get() = productId.split(';').getOrNull(1)?.takeIf { it.isNotEmpty() }
