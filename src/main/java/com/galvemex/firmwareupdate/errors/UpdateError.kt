package com.galvemex.firmwareupdate.errors

sealed class UpdateError(message: String) : Exception(message) {
    /** The update data or the device's state does not allow this update. */
    class InvalidConfig(message: String) : UpdateError(message)
}
