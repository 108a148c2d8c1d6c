package com.galvemex.nativemonitoring.common

/** Why a monitoring feature could not serve a request. */
sealed class MonitoringError(message: String) : Exception(message) {
    /** Talking to the device or processing its data failed. */
    class Internal : MonitoringError("Internal error")

    /** No device of the feature has this serial number. */
    class DeviceNotFound(serialNumber: String) : MonitoringError("No device with serial number $serialNumber")

    /** The device is known but its support for the feature is not (yet) known, e.g. it is not connected. */
    class FeatureStateUnknown : MonitoringError("Feature state of the device is unknown")

    /** The device lacks an object the feature needs. */
    class FeatureNotSupported : MonitoringError("Feature not supported by the device")
}
