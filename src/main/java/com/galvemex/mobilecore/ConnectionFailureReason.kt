package com.galvemex.mobilecore

/**
 * Reported through ConnectionObserver.onConnectionFailed. Cancelled and InvalidState both follow
 * releaseConnection(). They differ only in whether the connection was still being established or
 * already active.
 */
enum class ConnectionFailureReason {
    /** Connection failed because of aborted communication or unsupported device-firmware */
    Failed,

    /** Requesting connection was cancelled and releaseConnection() was called during establishing connection */
    Cancelled,

    /** Requesting connection was cancelled and releaseConnection() was called during active connection */
    InvalidState,

    /** Connection failed because of unsupported device-firmware */
    IncompatibleProtocol,

    /** Pairing not available any more, either because the user deleted it, or because the device forgot it */
    PairingLost,

    /** Remote device lost pairing info */
    RemotePairingLost,

    /** Not enough links available */
    ExclusiveConnection,

    /** Bluetooth adapter turned off or removed */
    BluetoothAdapterTurnedOff,

    /** Missing permissions */
    InsufficientAppPermissions,

    /** The connection can only be established by a HI-RX */
    DeviceHearingSystemTypeCiBimodalHi,

    /** The connection can only be established by a CROS Receiver */
    DeviceCrosIdentificationRxOrTx
}
