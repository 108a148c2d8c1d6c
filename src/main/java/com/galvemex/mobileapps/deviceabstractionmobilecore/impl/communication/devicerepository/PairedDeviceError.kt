package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.devicerepository

/**
 * The reasons for failing.
 */
internal enum class PairedDeviceError {
    UNKNOWN,
    BADSERIALIZEDHANDLE
}
