package com.galvemex.mobilecore

import com.galvemex.mobilecore.PairingService.PairingAbortFailedReason
import com.galvemex.mobilecore.PairingService.PairingAbortListener
import com.galvemex.mobilecore.PairingService.PairingFailedReason
import com.galvemex.mobilecore.PairingService.PairingListener
import com.galvemex.mobilecore.extensions.asyncCond
import com.galvemex.mobilecore.extensions.syncCond

/**
 * Pairing state lives on the controller's handler thread. Public entry points hop onto it through
 * asyncCond/syncCond before touching pendingPairings or pairedDevices.
 */
class PairingServiceImpl(
    private val logService: LogService
) : PairingService {

    private val TAG = "PairingService"

    /**
     * Keyed by serial number, so only one pairing per serial can be pending. A non-empty map means
     * a pairing is in process.
     */
    internal val pendingPairings = hashMapOf<String, PairingListener>()
    internal var pairingAbortListener: PairingAbortListener? = null

    /**
     * Only assigned in get(). A directly constructed instance throws
     * UninitializedPropertyAccessException on first use.
     */
    private lateinit var mobileCoreController : MobileCoreController

    companion object {
        var instance: PairingServiceImpl? = null

        fun get(
            mobileCoreController: MobileCoreController,
            logService: LogService
        ): PairingServiceImpl {
            // Only the first call's controller and logService are kept. Later calls return that
            // instance and ignore their arguments until dispose() resets it.
            if (instance == null) {
                instance = PairingServiceImpl(logService)
                instance!!.mobileCoreController = mobileCoreController
            }

            return instance!!
        }
    }

    override fun getPairedDevices(): ArrayList<out Device> =
        mobileCoreController.handler.syncCond {
            mobileCoreController.pairedDevices
        }

    override fun startPairing(discoveredDevice: DiscoveredDevice, listener: PairingListener) {
        mobileCoreController.handler.asyncCond {
            // Checks run in order, and the first failure reports its reason and returns without
            // recording the listener.
            if (mobileCoreController.deviceDiscoveryService.isDiscoveryRunning) {
                logService.error(TAG, "Discovery is in progress. Please stop discovery before pairing.")
                listener.onPairingFailed(
                    discoveredDevice.descriptor.serialNumber,
                    PairingFailedReason.DiscoveryInProgress
                )
                return@asyncCond
            }

            val device: MCDiscoveredDevice? =
                mobileCoreController.deviceDiscoveryServiceImpl.discoveredDevicesMap[discoveredDevice]

            if (device == null) {
                logService.error(TAG, "Discovered device is invalid. Please make sure to use discovered device from the last discovery.")
                listener.onPairingFailed(
                    discoveredDevice.descriptor.serialNumber,
                    PairingFailedReason.DiscoveredDeviceInvalid
                )
                return@asyncCond
            }

            if (pendingPairings.containsKey(discoveredDevice.descriptor.serialNumber)) {
                logService.error(TAG, "Pairing is already in progress.")
                listener.onPairingFailed(
                    discoveredDevice.descriptor.serialNumber,
                    PairingFailedReason.PairingInProgress
                )
                return@asyncCond
            }

            // Recorded before the bridge call, so a repeated request for the same serial is
            // rejected as PairingInProgress.
            pendingPairings[discoveredDevice.descriptor.serialNumber] = listener

            mobileCoreController.mcBridge.pair(
                device
            )
        }
    }

    override fun abortPairing(listener: PairingAbortListener) {
        mobileCoreController.handler.asyncCond {
            // With nothing pending, the abort succeeds immediately and the bridge is not called.
            if (!isPairingInProcess()) {
                listener.onPairingAborted()
                return@asyncCond
            }

            if (pairingAbortListener != null) {
                logService.error(TAG, "Pairing abort already in progress.")
                listener.onPairingAbortFailed(
                    PairingAbortFailedReason.PairingAbortInProgress
                )
                return@asyncCond
            }

            // Set before the bridge call so that a second abort is rejected with
            // PairingAbortInProgress.
            pairingAbortListener = listener

            mobileCoreController.mcBridge.abortPairing()

            // Abort still pending pairings.
            for ((serialNumber, pairingListener) in pendingPairings) {
                pairingListener.onPairingFailed(
                    serialNumber,
                    PairingFailedReason.Aborted
                )
            }
            // Cleared after notifying, so isPairingInProcess() returns false once this runs.
            pendingPairings.clear()

            mobileCoreController.analyticsLoggerImpl.logEvent(
                "da_pairing", hashMapOf(
                    "Status" to "Aborted"
                )
            )
        }
    }

    override fun removeAllPairings() {
        mobileCoreController.handler.asyncCond {
            // Disconnect all current connections and drop the devices' pairings in the core
            mobileCoreController.pairedDevices.forEach { pairedDevice ->
                mobileCoreController.mcBridge.removePairing(pairedDevice.pairedDeviceHandle)
                pairedDevice.connectionManager.dispose()
            }

            mobileCoreController.pairedDevices.clear()
        }
    }

    override fun isPairingInProcess(): Boolean =
        mobileCoreController.handler.syncCond {
            pendingPairings.isNotEmpty()
        }

    override fun isPairingInProcess(discoveredDevice: DiscoveredDevice): Boolean =
        mobileCoreController.handler.syncCond {
            pendingPairings.containsKey(discoveredDevice.descriptor.serialNumber)
        }

    fun dispose() {
        abortPairing(object : PairingAbortListener {
            override fun onPairingAborted() {}

            override fun onPairingAbortFailed(reason: PairingAbortFailedReason) {}
        })
        removeAllPairings()
        // This runs right away. When called off the handler thread, the two calls above are only
        // posted and run later, in order.
        instance = null
    }
}
