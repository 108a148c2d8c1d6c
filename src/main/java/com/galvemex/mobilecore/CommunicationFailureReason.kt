package com.galvemex.mobilecore

/** Why a read, write or file transfer failed; null in a result means success */
enum class CommunicationFailureReason {
    NotConnected,
    CommunicationFailed,
    DeviceBatteryLow,
    DeviceLogicError,
    InvalidDeviceLockState,
    PersistentAccessIdCheckFailed,
    VolatileAccessIdCheckFailed,
    PersistentAndVolatileAccessIdCheckFailed,
    OperationFailed
}
