package com.galvemex.firmwareupdate.model.firmwareupdatedata

import com.galvemex.communicationtypes.deviceobject.DeviceObject

/**
 * A firmware package as the update backend delivers it for one device: the version it was built
 * for, the security levels to connect with (backend names), the memory images of the apps and
 * high-level files, the four boot selection records and the usage-logging objects to write after
 * the update.
 */
class NewFirmwareUpdateData(
    val firmwareVersion: String,
    val integrityLevel: String,
    val confidentialityLevel: String,
    val baseHiVersion: String?,
    val connectivityApp: List<MemoryImage>,
    val mainApp: List<MemoryImage>,
    val highLevelFiles: List<MemoryImage>,
    val bootSelectionOldMainAppConnectivityLevel: ByteArray,
    val bootSelectionNewConnectivityAppConnectivityLevel: ByteArray,
    val bootSelectionNewMainAppConnectivityLevel: ByteArray,
    val bootSelectionFinalMainAppFullyBooted: ByteArray,
    val usageLoggingFitting: List<DeviceObject>,
    val usageLoggingToReset: List<DeviceObject>,
)

/** A contiguous image to be written to device memory from address on. */
class MemoryImage(val address: UInt, val data: ByteArray)
