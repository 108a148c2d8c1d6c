/*
 * Pairs discovered devices and lists the paired ones. Pairing and aborting report asynchronously
 * through listeners passed per call. Each outcome is either success or a reason from the nested
 * enums.
 */
package com.galvemex.mobilecore

interface PairingService {
    fun getPairedDevices(): ArrayList<out Device>

    /** Pairs a device of the last discovery; the outcome arrives through listener */
    fun startPairing(discoveredDevice: DiscoveredDevice, listener: PairingListener)

    fun abortPairing(listener: PairingAbortListener)

    fun removeAllPairings()

    fun isPairingInProcess(): Boolean

    /**
     * Asks about one discovered device, while the overload without an argument asks about any.
     */
    fun isPairingInProcess(discoveredDevice: DiscoveredDevice): Boolean

    interface PairingListener {
        fun onPairingSuccess(device: Device)
        /**
         * A failure names the device by serial number, since no Device is passed.
         */
        fun onPairingFailed(serialNumber: String, reason: PairingFailedReason)
    }

    interface PairingAbortListener {
        fun onPairingAborted()
        fun onPairingAbortFailed(reason: PairingAbortFailedReason)
    }

    enum class PairingFailedReason {
        Unknown,
        Aborted,
        ConnectionFailed,
        OperationTimeout,
        RemoteNotPairable,
        RemotePairingLost,
        DeviceStateTestInProgress,
        DeviceHearingSystemTypeCiBimodalHi,
        DeviceCrosIdentificationRxOrTx,
        DiscoveryInProgress,
        DiscoveredDeviceInvalid,
        PairingInProgress
    }

    enum class PairingAbortFailedReason {
        PairingAbortInProgress
    }
}
