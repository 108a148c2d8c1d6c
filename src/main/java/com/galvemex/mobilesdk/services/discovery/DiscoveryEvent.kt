package com.galvemex.mobilesdk.services.discovery

sealed class DiscoveryEvent {
    data class DeviceDiscovered(val device: DiscoveredDevice) : DiscoveryEvent()

    /** The device stopped advertising; null when the SDK no longer knew it */
    data class DeviceDisappeared(val device: DiscoveredDevice?) : DiscoveryEvent()

    /** The user pressed the device's button while it advertised */
    data class DeviceButtonPressed(val device: DiscoveredDevice) : DiscoveryEvent()

    /** A device was seen that the SDK cannot pair with */
    data class DeviceDiscoveredWithError(
        val device: DiscoveredDevice?,
        val discoveredDeviceFailure: DiscoveredDeviceFailure,
    ) : DiscoveryEvent()
}

enum class DiscoveredDeviceFailure {
    /** A cochlear implant system (CI), which the SDK does not serve */
    UNSUPPORTED_HEARING_SYSTEM_TYPE,

    /** The transmitter or receiver of a CROS system */
    UNSUPPORTED_CROS_DEVICE,
}
