package com.galvemex.mobilesdk.common

sealed class InvalidArgumentReason {
    data class DeviceNotPaired(val message: String) : InvalidArgumentReason()

    data class InvalidDeviceSet(val reason: InvalidDeviceSetReason) : InvalidArgumentReason()

    /** A value outside the range the device accepts */
    data class OutOfRange(val message: String) : InvalidArgumentReason()

    /** Fitting data that is not a fitting the devices can take */
    data class InvalidFittingData(val message: String) : InvalidArgumentReason()
}
