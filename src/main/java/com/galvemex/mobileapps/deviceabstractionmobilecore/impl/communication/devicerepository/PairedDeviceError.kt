package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.devicerepository

/**
 * The reasons for failing.
 */
enum class PairedDeviceError {
    UNKNOWN,
    BADSERIALIZEDHANDLE
}
