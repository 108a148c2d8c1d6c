package com.galvemex.firmwareupdate.preparation.model

/**
 * A device's data read before a firmware update. tuning maps block addresses to the production
 * parameter blocks, extractFiles file ids to file contents, usageLogging object names to their
 * serialized bytes; userAdjustments is null when the device has no user-adjustment blob.
 */
class DeviceData(
    val identification: ByteArray,
    val tuning: Map<UInt, UByteArray>,
    val fitting: ByteArray,
    val extractFiles: Map<Int, ByteArray>,
    val usageLogging: Map<String, ByteArray>,
    val userAdjustments: ByteArray?,
)
