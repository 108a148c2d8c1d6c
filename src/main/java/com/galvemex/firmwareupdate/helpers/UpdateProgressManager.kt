package com.galvemex.firmwareupdate.helpers

import com.galvemex.firmwareupdate.extensions.serialNumber
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.model.UpdateStage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** Holds each device's update progress, keyed by serial number. */
class UpdateProgressManager {

    /** stage is null until the first stage is reported; progress is the finished fraction of a write stage. */
    data class UpdateProgress(val stage: UpdateStage?, val progress: Float?, val failed: Boolean)

    private val _progress = MutableStateFlow<Map<String, UpdateProgress>>(emptyMap())
    val progress: StateFlow<Map<String, UpdateProgress>> = _progress

    fun updateStage(device: FirmwareUpdateDevice, stage: UpdateStage, progress: Float? = null) {
        _progress.update { it + (device.serialNumber to UpdateProgress(stage, progress, failed = false)) }
    }

    /** Marks the device's update as failed and keeps the stage it failed in. */
    fun errorOccurred(serialNumber: String) {
        _progress.update {
            val current = it[serialNumber] ?: UpdateProgress(null, null, failed = false)
            it + (serialNumber to current.copy(failed = true))
        }
    }
}
