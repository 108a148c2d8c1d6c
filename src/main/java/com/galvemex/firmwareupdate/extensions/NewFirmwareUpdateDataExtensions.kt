package com.galvemex.firmwareupdate.extensions

import com.galvemex.firmwareupdate.errors.UpdateError
import com.galvemex.firmwareupdate.model.devicememory.MemoryBlob
import com.galvemex.firmwareupdate.model.firmwareupdatedata.MemoryImage
import com.galvemex.firmwareupdate.model.firmwareupdatedata.NewFirmwareUpdateData
import com.galvemex.firmwareupdate.update.model.DeviceUpdateData

/** The most bytes one memory write carries. */
internal const val MAX_MEMORY_BLOB_SIZE = 1024

/**
 * Cuts the memory images into blobs of at most MAX_MEMORY_BLOB_SIZE bytes, each at its own address,
 * so a long write reports progress blob by blob. Throws UpdateError.InvalidConfig when the package
 * was built for another version than newVersion.
 */
fun NewFirmwareUpdateData.toDeviceUpdateData(newVersion: String): DeviceUpdateData {
    if (firmwareVersion != newVersion) {
        throw UpdateError.InvalidConfig("Firmware data is for version $firmwareVersion, not $newVersion")
    }
    return DeviceUpdateData(
        connectivityApp = connectivityApp.toMemoryBlobs(),
        mainApp = mainApp.toMemoryBlobs(),
        highLevelFiles = highLevelFiles.toMemoryBlobs(),
        oldMainAppConnectivityLevel = bootSelectionOldMainAppConnectivityLevel,
        newConnectivityAppConnectivityLevel = bootSelectionNewConnectivityAppConnectivityLevel,
        newMainAppConnectivityLevel = bootSelectionNewMainAppConnectivityLevel,
        finalMainAppFullyBooted = bootSelectionFinalMainAppFullyBooted,
        usageLoggingFitting = usageLoggingFitting,
        usageLoggingToReset = usageLoggingToReset,
    )
}

private fun List<MemoryImage>.toMemoryBlobs(): List<MemoryBlob> = flatMap { image ->
    image.data.asList().chunked(MAX_MEMORY_BLOB_SIZE).mapIndexed { index, chunk ->
        MemoryBlob(image.address + (index * MAX_MEMORY_BLOB_SIZE).toUInt(), chunk.toByteArray().toUByteArray())
    }
}
