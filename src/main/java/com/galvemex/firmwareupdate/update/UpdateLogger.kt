/*
 * Writes each step of a firmware update as an Android log line under one tag, with the device's
 * serial number first, and sends every public method through info or error so all lines share that
 * format and only failures go to the error level.
 */
package com.galvemex.firmwareupdate.update

import android.util.Log
import com.galvemex.firmwareupdate.extensions.serialNumber
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionBootLevel
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.model.DeviceUpdateState
import kotlin.time.Duration

/** Logs the course of a firmware update, each line naming the device's serial number. */
internal class UpdateLogger {

    fun logUpdateProcessStart(device: FirmwareUpdateDevice) = info(device, "update process started")

    fun logUpdateProcessFinished(device: FirmwareUpdateDevice, duration: Duration) =
        info(device, "update process finished in $duration")

    fun logRetrievingBootLevel(device: FirmwareUpdateDevice) = info(device, "retrieving boot level")

    fun logConnectionInSameBootLevelAsHi(device: FirmwareUpdateDevice, bootLevel: ConnectionBootLevel) =
        info(device, "connecting in the boot level the device booted in: $bootLevel")

    fun logFirmwareCanBeApplied(device: FirmwareUpdateDevice, version: String) =
        info(device, "firmware $version can be applied")

    /**
     * This is logged at error level but passes no throwable, so the line carries no stack trace.
     */
    fun logFirmwareCannotBeApplied(device: FirmwareUpdateDevice, version: String) =
        error(device, "firmware $version cannot be applied", null)

    fun logStepStarted(device: FirmwareUpdateDevice, state: DeviceUpdateState) = info(device, "step $state started")

    fun logStepFinished(device: FirmwareUpdateDevice, state: DeviceUpdateState) = info(device, "step $state finished")

    fun logStepSkipped(device: FirmwareUpdateDevice, state: DeviceUpdateState) =
        info(device, "step $state skipped, device is past it")

    fun logWritingMemoryFailed(device: FirmwareUpdateDevice, throwable: Throwable) =
        error(device, "writing memory failed", throwable)

    fun logSetIdentificationFailed(device: FirmwareUpdateDevice, throwable: Throwable) =
        error(device, "writing identification failed", throwable)

    /**
     * This is logged at error level without a throwable; the method only records the reboot and
     * does not start it.
     */
    fun logErrorInTransaction(device: FirmwareUpdateDevice) = error(device, "SAM transaction failed, rebooting", null)

    private fun info(device: FirmwareUpdateDevice, message: String) {
        // serialNumber comes from an extension on FirmwareUpdateDevice, and putting it first lets
        // the lines of several devices updated at once be told apart.
        Log.i(TAG, "${device.serialNumber}: $message")
    }

    private fun error(device: FirmwareUpdateDevice, message: String, throwable: Throwable?) {
        // When throwable is null, Log.e prints only the message.
        Log.e(TAG, "${device.serialNumber}: $message", throwable)
    }

    private companion object {
        /**
         * Every line uses this one tag, so filtering by it shows the whole course of an update.
         */
        const val TAG = "FirmwareUpdate"
    }
}
