/*
 * Runs one device discovery session at a time and tells registered observers about its state. A
 * session counts as running exactly while the controller's discoveredDeviceListener is non-null.
 * start and stop run their checks and changes inside asyncCond on the controller's handler. The
 * companion get must run before any other member, because everything else reads the lateinit
 * controller. dispose stops discovery, empties the observer list and the device map, and drops the
 * singleton.
 */
package com.galvemex.mobilecore

import com.galvemex.mobilecore.DeviceDiscoveryService.DiscoveredDeviceListener
import com.galvemex.mobilecore.DeviceDiscoveryService.DiscoveryStateObserver
import com.galvemex.mobilecore.extensions.asyncCond
import com.galvemex.mobilecore.extensions.syncCond

internal class DeviceDiscoveryServiceImpl(
    private val logService: LogService,
) : DeviceDiscoveryService {
    // region - Singleton
    companion object {
        /**
         * When an instance already exists, it is returned and the arguments are ignored, so only
         * the first call's controller and logService take effect.
         */
        internal fun get(
            mobileCoreController: MobileCoreController,
            logService: LogService,
        ): DeviceDiscoveryServiceImpl =
            instance
                ?: DeviceDiscoveryServiceImpl(logService).also {
                    // The controller is assigned before the instance is stored, so no caller can
                    // obtain an object whose lateinit controller would throw on first use.
                    it.mobileCoreController = mobileCoreController
                    instance = it
                }

        var instance: DeviceDiscoveryServiceImpl? = null
    }
    // endregion

    // region - MobileCoreController
    private lateinit var mobileCoreController: MobileCoreController
    // endregion

    // region - Notifier
    private val TAG = "DiscoveryService"
    /**
     * registerObserver keeps this list free of duplicates by equality, so each observer gets each
     * notification once.
     */
    private var discoveryStateObservers = mutableListOf<DiscoveryStateObserver>()
    // endregion

    // region - DeviceDiscovery
    internal var discoveredDevicesMap = hashMapOf<DiscoveredDevice, MCDiscoveredDevice>()
    // endregion

    // region - DeviceDiscoveryService
    override val isDiscoveryRunning: Boolean
        get() = syncCond(mobileCoreController.handler) {
            // The running flag lives on the controller, so clearing the listener anywhere, as
            // onDiscoveryFailed does, also ends the session here.
            mobileCoreController.discoveredDeviceListener != null
        }

    override fun setDiscoveryBluetoothNameWhitelist(discoveryBluetoothNameWhitelist: ArrayList<String>) {
        mobileCoreController.mcBridge.setDiscoveryBluetoothNameWhitelist(discoveryBluetoothNameWhitelist)
    }

    override fun start(listener: DiscoveredDeviceListener) {
        asyncCond(mobileCoreController.handler) {
            // A rejected start only notifies observers. The listener already in place stays, and
            // the bridge is not called.
            if (isDiscoveryRunning) {
                logService.error(TAG, "Discovery already in progress.")
                discoveryStateObservers.forEach { it.onDiscoveryFailed(DiscoveryFailedReason.DiscoveryInProgress) }
                return@asyncCond
            }

            if (mobileCoreController.pairingService.isPairingInProcess()) {
                logService.error(TAG, "Pairing is in progress.")
                discoveryStateObservers.forEach { it.onDiscoveryFailed(DiscoveryFailedReason.PairingInProgress) }
                return@asyncCond
            }

            // The listener is set before the bridge starts, so isDiscoveryRunning is already true
            // when startDiscovery runs. The map is cleared so devices from an earlier session do
            // not carry over.
            mobileCoreController.discoveredDeviceListener = listener
            discoveredDevicesMap.clear()

            discoveryStateObservers.forEach { it.onDiscoveryStateChanged(true) }

            mobileCoreController.mcBridge.startDiscovery()
        }
    }

    override fun stop() {
        asyncCond(mobileCoreController.handler) {
            // Stopping while idle does nothing and notifies no observer.
            if (!isDiscoveryRunning)
                return@asyncCond

            mobileCoreController.discoveredDeviceListener = null
            discoveryStateObservers.forEach { it.onDiscoveryStateChanged(false) }

            mobileCoreController.mcBridge.stopDiscovery()
        }
    }

    /**
     * For example, equal serials give false. Group ids 5 and 5 give true, while 0 and 0 or 5 and 7
     * give false, even if the contra serials match. If either group id is null, only A's
     * contraSerialNumber is compared with B's serialNumber, one direction only.
     */
    override fun isBinauralSystem(
        resultA: DiscoveredDevice,
        resultB: DiscoveredDevice,
    ): Boolean {
        if (resultA.descriptor.serialNumber == resultB.descriptor.serialNumber)
            return false

        if (resultA.descriptor.binauralGroupId != null && resultB.descriptor.binauralGroupId != null) {
            return resultA.descriptor.binauralGroupId == resultB.descriptor.binauralGroupId &&
                    resultA.descriptor.binauralGroupId != 0
        }

        if (resultA.descriptor.contraSerialNumber == null || resultB.descriptor.contraSerialNumber == null)
            return false

        return resultA.descriptor.contraSerialNumber == resultB.descriptor.serialNumber
    }

    override fun registerObserver(observer: DiscoveryStateObserver) {
        if (!discoveryStateObservers.contains(observer))
            discoveryStateObservers.add(observer)
    }

    override fun unregisterObserver(observer: DiscoveryStateObserver) {
        discoveryStateObservers.remove(observer)
    }
    // endregion

    // region - Internal
    fun onDiscoveryFailed(reason: DiscoveryFailedReason) {
        // The listener is cleared first, so observers reading isDiscoveryRunning see false. The
        // failure is reported before the state change, and the bridge is not told to stop.
        mobileCoreController.discoveredDeviceListener = null
        discoveryStateObservers.forEach { it.onDiscoveryFailed(reason) }
        discoveryStateObservers.forEach { it.onDiscoveryStateChanged(false) }
    }
    
    fun dispose() {
        this.stop()
        discoveryStateObservers.clear()
        discoveredDevicesMap.clear()
        // The next get call builds a fresh instance bound to the controller passed then.
        instance = null
    }

    // endregion
}
