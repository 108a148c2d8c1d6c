package com.galvemex.firmwareupdate.update.model

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.firmwareupdate.model.devicememory.MemoryBlob

/** What FirmwareUpdateWriter writes: memory blobs in write order, boot selection records and SAM objects. */
class DeviceUpdateData(
    val connectivityApp: List<MemoryBlob>,
    val mainApp: List<MemoryBlob>,
    val highLevelFiles: List<MemoryBlob>,
    val oldMainAppConnectivityLevel: ByteArray,
    val newConnectivityAppConnectivityLevel: ByteArray,
    val newMainAppConnectivityLevel: ByteArray,
    val finalMainAppFullyBooted: ByteArray,
    val usageLoggingFitting: List<DeviceObject>,
    val usageLoggingToReset: List<DeviceObject>,
)
