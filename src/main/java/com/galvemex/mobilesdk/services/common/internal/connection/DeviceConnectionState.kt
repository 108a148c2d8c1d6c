package com.galvemex.mobilesdk.services.common.internal.connection

/** Whether a paired device is connected for a service */
internal sealed interface DeviceConnectionState {
    object Connected : DeviceConnectionState

    class Disconnected : DeviceConnectionState {
        override fun equals(other: Any?) = other is Disconnected
        override fun hashCode() = javaClass.hashCode()
    }
}
