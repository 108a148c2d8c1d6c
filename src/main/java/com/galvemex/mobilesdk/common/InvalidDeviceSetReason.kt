package com.galvemex.mobilesdk.common

sealed class InvalidDeviceSetReason {
    /** No device of the set supports the requested service */
    class UnsupportedDevice : InvalidDeviceSetReason() {
        override fun equals(other: Any?) = other is UnsupportedDevice
        override fun hashCode() = javaClass.hashCode()
        override fun toString() = "UnsupportedDevice"
    }

    /** Two devices were given that are not the two sides of one binaural system */
    data class NotABinauralPair(val serialNumbers: Set<String>) : InvalidDeviceSetReason()

    /** The set is empty, or holds more devices than the request takes */
    data class InvalidSize(val size: Int) : InvalidDeviceSetReason()
}
