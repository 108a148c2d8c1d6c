/*
 * Errors of the firmware update; Generic appends the device's serial number in parentheses to its
 * message.
 */
package com.galvemex.firmwareupdate.errors

sealed class FirmwareUpdateError(message: String, cause: Throwable?) : Exception(message, cause) {
    class Generic(message: String, val serialNumber: String, cause: Throwable?) :
        FirmwareUpdateError("$message ($serialNumber)", cause)
}
